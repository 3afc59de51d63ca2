/*
 * Custom FrameLayout showing the change between two consecutive legs. It shows the arrival track
 * of the current leg's destination, the departure track of the next leg's origin, the station name
 * and the transfer time. Both constructors inflate the binding into this view, so the binding
 * exists before any update call. The two-leg update does all the work, while the stop-based
 * interface update does nothing.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.change

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartChangeV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.dortaren.travelplanner.util.ColorUtil
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.calvino.components.R

class TripChangeViewV4 : FrameLayout, TripPartViewV4 {
	private lateinit var binding: ViewTripdetailsTrippartChangeV4Binding

	constructor(context: Context) : super(context) {
		initLayout(context)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		initLayout(context)
	}

	override val view: View get() {
		return this
	}

	private fun initLayout(context: Context) {
		binding = ViewTripdetailsTrippartChangeV4Binding.inflate(LayoutInflater.from(context), this, true)
	}

	/**
	 * The station shown is the current leg's destination; the next leg contributes only its origin
	 * track and whether the transfer is possible.
	 */
	fun update(bookingDetailLegInformation: BookingDetailLegInformation, nextBookingDetailLegInformation: BookingDetailLegInformation) {
		val originStop = nextBookingDetailLegInformation.originStop
		val destinationStop = bookingDetailLegInformation.destinationStop

		// Both tracks pass their trackChanged flag together with the red color resource to their
		// own update.
		binding.arrivalTrack.update(destinationStop.track, destinationStop.trackChanged, ColorUtil.getColor(context, R.color.ns_red))
		binding.departureTrack.update(originStop.track, originStop.trackChanged, ColorUtil.getColor(context, R.color.ns_red))
		// Talkback is turned off on both track views.
		binding.departureTrack.disableTalkback()
		binding.arrivalTrack.disableTalkback()

		binding.name.text(destinationStop.stationName)
		// Amount of time to transfer from one train to the other
		if (bookingDetailLegInformation.transferTime > 0) {
			binding.transferTime.visibility = VISIBLE
			binding.transferTime.text(resources.getString(R.string.tripdetails_transferTime, DelayFormatter.format(bookingDetailLegInformation.transferTime)))
			binding.transferTime.textColor(ColorUtil.getColor(context, R.color.ns_black))
			// The accessibility text uses the long format of the same time, converted to Int.
			binding.transferTime.contentDescription = context.getString(R.string.tripdetails_transferTime, DelayFormatter.formatLong(bookingDetailLegInformation.transferTime.toInt()))
		} else {
			binding.transferTime.visibility = VISIBLE
			binding.transferTime.setText(R.string.tripdetails_trainStation)
		}

		// A cancelled arrival stop or an impossible transfer overrides the text color from either
		// branch above with the cancelled color.
		if (destinationStop.canceled || !nextBookingDetailLegInformation.isTransferPossible) {
			binding.transferTime.textColor(ColorUtil.getColor(context, R.color.cancelled))
		}
	}

	override fun update(bookingDetailStopInformation: BookingDetailStopInformation) {
		// Nothing to update for a change view
	}
}
