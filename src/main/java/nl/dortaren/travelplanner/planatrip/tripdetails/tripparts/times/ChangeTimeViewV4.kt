/*
 * Shows the arrival time at a change stop next to the departure time of the following leg. Both
 * times are crossed out by status: the arrival time follows only the stop's own status, while the
 * departure time also follows the next leg. The arrival time is hidden when it matches the next
 * departure or when the stop's transfer type is a transfer. Only the two-argument update does any
 * work; the interface's single-argument update does nothing.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartChangetimesViewV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.calvino.external.LegType

class ChangeTimeViewV4(context: Context) : RelativeLayout(context), TripPartViewV4 {

    override val view: View
        get() = this

    private lateinit var binding: ViewTripdetailsTrippartChangetimesViewV4Binding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // The two-argument inflate attaches the layout to this RelativeLayout as its parent.
        binding = ViewTripdetailsTrippartChangetimesViewV4Binding.inflate(
            LayoutInflater.from(context), this
        )
        binding.aankomstTijd.disableTalkback()
        binding.vertrekTijd.disableTalkback()
    }

    fun update(
        bookingDetailStopInformation: BookingDetailStopInformation,
        nextBookingDetailLegInformation: BookingDetailLegInformation,
    ) {
        val cancelled =
            bookingDetailStopInformation.canceled || !bookingDetailStopInformation.transferPossible
        // For example, if the stop itself is fine but the next leg is cancelled, cancelled is
        // false and the arrival stays normal, while crossedOut is true and only the departure is
        // struck through.
        val crossedOut = cancelled || nextBookingDetailLegInformation.isCancelled || !nextBookingDetailLegInformation.isTransferPossible

        // Arrival time is crossed out if the train was cancelled or transfer is not possible
        binding.aankomstTijd.update(
            time = bookingDetailStopInformation.arrivalDateString,
            delay = bookingDetailStopInformation.arrivalDelay,
            canceld = cancelled,
        )
        binding.vertrekTijd.update(
            time = bookingDetailStopInformation.departureDateString,
            delay = nextBookingDetailLegInformation.originStop.departureDelayTime,
            canceld = crossedOut,
        )
        // Hide arrival time if it equals the next departure or the stop is a transfer
        val timeDidNotChange = bookingDetailStopInformation.arrivalDate == nextBookingDetailLegInformation.originStop.departureDate
        val isTransfer = bookingDetailStopInformation.transferType == LegType.TRANSFER
        if (timeDidNotChange || isTransfer) {
            // Visibility is only ever set to GONE here and never back to VISIBLE.
            binding.aankomstTijd.visibility = GONE
        }
    }

    /**
     * Does nothing here; use the overload that also takes the next leg.
     */
    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) { /* Should not be called */ }
}
