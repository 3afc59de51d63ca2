/*
 * Shows the summary header of a trip: transfers, duration, destination, departure and arrival
 * times, and date. Both constructors inflate the binding into this view, so update can be called
 * at any time after construction. Missing optional values show as empty text.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.ViewMybookingsTripdetailsHeaderBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTripHeaderData
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.calvino.extensions.toDayString
import nl.calvino.extensions.toHourString

class TripDetailsHeaderView : FrameLayout {

    private lateinit var binding: ViewMybookingsTripdetailsHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = ViewMybookingsTripdetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun update(tripHeaderData: BookingDetailTripHeaderData) {
        binding.transfers.text("${tripHeaderData.transfers}")
        // Duration is formatted only when present, and null gives an empty label rather than the
        // text "null".
        binding.duration.text(tripHeaderData.duration?.let { DelayFormatter.format(tripHeaderData.duration).toString() } ?: "")
        binding.destination.text(tripHeaderData.destinationName)
        binding.departureTime.text(tripHeaderData.departureTime?.toHourString ?: "")
        binding.arrivalTime.text(tripHeaderData.arrivalTime?.toHourString ?: "")
        // The date is taken from the departure time, so a missing departure time leaves both the
        // time and the date empty.
        binding.date.text(tripHeaderData.departureTime?.toDayString ?: "")
    }
}
