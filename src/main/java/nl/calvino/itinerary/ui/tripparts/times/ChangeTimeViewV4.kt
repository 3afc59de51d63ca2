/*
 * Shows the arrival and departure times at a change point of a trip, inflating its layout on
 * construction and filling it only through the two-argument update, which pairs the stop with the
 * following leg. Cancellation states come from both the stop and that leg, and the arrival row is
 * hidden when it would repeat the departure time or when the stop is a transfer.
 */
package nl.calvino.itinerary.ui.tripparts.times

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import nl.calvino.external.LegType
import nl.calvino.itinerary.databinding.ViewTripdetailsTrippartChangetimesViewV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4

class ChangeTimeViewV4(context: Context) : RelativeLayout(context),
    TripPartViewV4
{

    init
    {
        // binding is a lateinit with no initializer, so assigning it here, before its declaration,
        // is not overwritten afterwards.
        initLayout(context)
    }


    private lateinit var binding: ViewTripdetailsTrippartChangetimesViewV4Binding


    private fun initLayout(context: Context)
    {
        // Passing this as parent attaches the inflated children directly to this RelativeLayout.
        binding = ViewTripdetailsTrippartChangetimesViewV4Binding.inflate(LayoutInflater.from(context), this)
        binding.aankomstTijd.disableTalkback()
        binding.vertrekTijd.disableTalkback()
    }


    override fun getView(): View
    {
        return this
    }


    override fun update(bookingDetailStopInformation: BookingDetailStopInformation)
    {
        // Intentionally empty; this view is updated together with the next leg
    }


    fun update(bookingDetailStopInformation: BookingDetailStopInformation, nextBookingDetailLegInformation: BookingDetailLegInformation)
    {

        val arrivalCanceled = bookingDetailStopInformation.canceled || !bookingDetailStopInformation.transferPossible
        // A cancelled arrival also cancels the departure; e.g. transferPossible false on the stop
        // marks both rows cancelled even if the next leg runs.
        val departureCanceled = arrivalCanceled || nextBookingDetailLegInformation.isCancelled || !nextBookingDetailLegInformation.isTransferPossible

        with(binding)
        {
            aankomstTijd.update(bookingDetailStopInformation.arrivalDateString, bookingDetailStopInformation.arrivalDelay, arrivalCanceled)
            // The departure text comes from the stop, but its delay from the next leg's origin
            // stop.
            vertrekTijd.update(bookingDetailStopInformation.departureDateString, nextBookingDetailLegInformation.originStop.departureDelay, departureCanceled)
        }

        // Hide the arrival time when the transfer time is the same or when the stop is a transfer
        val arrivalAndTransferTimeIsTheSame = (bookingDetailStopInformation.arrivalTimeStamp == nextBookingDetailLegInformation.originStop.departureTimeStamp)
        val isTransfer = (bookingDetailStopInformation.transferType == LegType.TRANSFER)
        if (arrivalAndTransferTimeIsTheSame || isTransfer)
        {
            binding.aankomstTijd.visibility = View.GONE
        }

    }
}
