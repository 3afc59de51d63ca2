/*
 * Holds one stop's display data: name, stop and location type, cancellation, track and track
 * change, and hours with delays. Track, hours and delays are mutable; hours default to empty,
 * delays to 0.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable

import nl.calvino.external.LocationType
import nl.calvino.external.StopType

data class BookingDetailStopInformationOverviewItem(
        val name: String,
        val type: StopType,
        val stationType: LocationType,
        val isCancelled : Boolean,
        var track: String,
        var trackChanged : Boolean,
        var departureHour: String = "",
        var arrivalHour: String = "",
        var arrivalDelay: Int = 0,
        var departureDelay: Int = 0) : Serializable {
}
