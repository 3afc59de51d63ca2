/*
 * Shows the station name and track of one stop in a trip leg, and recolours both when the stop is
 * cancelled or the leg's transfer is not possible. Each constructor inflates the layout into this
 * frame and hides the track from TalkBack, so the binding is ready before any update. Callers must
 * use the two-argument update, because the single-argument update from the interface does nothing
 * here.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrainpartOriginV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.components.R

class StopInformationView : FrameLayout, TripPartViewV4 {

    /**
     * Returns the frame itself, so code that works through the trip-part interface adds this view
     * directly.
     */
    override val view: View
        get() = this

    private lateinit var binding: ViewTripdetailsTrainpartOriginV4Binding

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Passing true attaches the inflated layout as a child of this frame; the binding must be
        // set here, or the first update fails on the uninitialised lateinit property.
        binding = ViewTripdetailsTrainpartOriginV4Binding.inflate(LayoutInflater.from(context), this, true)
        binding.track.disableTalkback()
    }

    @SuppressLint("SetTextI18n")
    fun update(
        bookingDetailLegInformation: BookingDetailLegInformation,
        bookingDetailStopInformation: BookingDetailStopInformation,
    ) {
        binding.name.text = bookingDetailStopInformation.stationName
        // A changed track is shown in the red from the shared colour resources.
        binding.track.update(
            text = bookingDetailStopInformation.track,
            trackIsChanged = bookingDetailStopInformation.trackChanged,
            trackDifferenceColor = ColorUtil.getColor(context, R.color.ns_red),
        )

        // If canceled or a transfer is not possible, use the cancelled text colour
        if (bookingDetailStopInformation.canceled || !bookingDetailLegInformation.isTransferPossible) {
            // The colour is only set in this branch and is never reset, so a stop that is not
            // cancelled keeps the layout's default colours.
            val color = ColorUtil.getColor(context, R.color.cancelled)
            binding.name.textColor(color)
            binding.track.setTextColor(color)
        }
    }

    /**
     * Does nothing here; the two-argument update above needs the leg information as well.
     */
    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) { /* Should not be called */ }
}
