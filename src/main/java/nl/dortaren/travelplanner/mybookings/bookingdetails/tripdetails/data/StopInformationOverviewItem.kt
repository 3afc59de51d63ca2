package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import java.io.Serializable

import nl.calvino.mobile.api.models.journey.Location
import nl.calvino.mobile.api.models.journey.Stop

/**
 * Information about the stop (station, etc) including the arrival and departure times
 */
data class StopInformationOverviewItem(
        val name: String,
        val type: Stop.TypeEnum,
        val stationType: Location.TypeEnum,
        val isCancelled: Boolean,
        var track: String,
        var trackChanged: Boolean,
        var departureHour: String = "",
        var arrivalHour: String = "",
        var arrivalDelay: Int = 0,
        var departureDelay: Int = 0
) : Serializable
