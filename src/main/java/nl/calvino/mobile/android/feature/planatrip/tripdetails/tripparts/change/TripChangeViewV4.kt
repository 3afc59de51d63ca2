/*
 * Displays a transfer between two consecutive legs: the earlier leg's arrival track and station,
 * the next leg's departure track, and a transfer-time label. Both constructors inflate the
 * binding, so it exists before any update call. The single-stop update required by TripPartViewV4
 * does nothing; content comes only from the two-leg overload. The label's text color ends black,
 * unchanged or the cancelled color, depending on the transfer time, cancellation and whether the
 * next leg allows the transfer.
 */
package nl.calvino.mobile.android.feature.planatrip.tripdetails.tripparts.change

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.calvino.itinerary.databinding.ViewTripdetailsTrippartChangeV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.calvino.utils.ColorUtil
import nl.calvino.ui_common.R
import nl.calvino.ui_common.legacy.utils.DurationFormatter

class TripChangeViewV4 : FrameLayout, TripPartViewV4 {
    /**
     * Set in initLayout from every constructor; reading it earlier would throw.
     */
    private lateinit var binding: ViewTripdetailsTrippartChangeV4Binding
    /**
     * Returns itself, so callers holding a TripPartViewV4 can add it to a layout directly.
     */
    override fun getView(): View {
        return this
    }

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout.
        binding = ViewTripdetailsTrippartChangeV4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) {}
    fun update(bookingDetailLegInformation: BookingDetailLegInformation, nextBookingDetailLegInformation: BookingDetailLegInformation) {
        // The traveller departs from the next leg's origin and arrives at the current leg's
        // destination; the same red color is passed to both track views.
        val originStop: BookingDetailStopInformation = nextBookingDetailLegInformation.originStop
        val destinationStop: BookingDetailStopInformation = bookingDetailLegInformation.destinationStop
        binding.arrivalTrack.update(destinationStop.track, destinationStop.trackChanged, ColorUtil.getColor(getContext(), R.color.ns_red))
        binding.departureTrack.update(originStop.track, originStop.trackChanged, ColorUtil.getColor(getContext(), R.color.ns_red))
        binding.departureTrack.disableTalkback()
        binding.arrivalTrack.disableTalkback()
        binding.name.text(destinationStop.stationName)
        // A positive time, such as 7, is shown in short form; zero or less shows the station text
        // instead.
        if (bookingDetailLegInformation.transferTime > 0) {
            binding.transferTime.setVisibility(View.VISIBLE)
            binding.transferTime.text(getResources().getString(R.string.tripdetails_transferTime, DurationFormatter.format(bookingDetailLegInformation.transferTime, getContext())))
            binding.transferTime.textColor(ColorUtil.getColor(getContext(), R.color.ns_black))
            // The content description uses the long duration format; the time is converted to Int
            // for formatLong.
            binding.transferTime.setContentDescription(getContext().getString(R.string.tripdetails_transferTime, DurationFormatter.formatLong(bookingDetailLegInformation.transferTime.toInt(), getContext())))
        } else {
            binding.transferTime.setVisibility(View.VISIBLE)
            // The text color is not set in this branch.
            binding.transferTime.setText(R.string.tripdetails_trainStation)
        }

        // Use the cancelled color when the transfer is not possible
        if (destinationStop.canceled || !nextBookingDetailLegInformation.isTransferPossible()) {
            // This runs after either branch, so it overrides the black set above whenever the stop
            // is cancelled or the transfer is impossible.
            binding.transferTime.textColor(ColorUtil.getColor(getContext(), R.color.cancelled))
        }
    }
}
