/*
 * Holds one upcoming journey for a booking. The booking key and journey state are always present,
 * while the departure and arrival times, stations and platforms may be null.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import java.util.Date
import nl.dortaren.travelplanner.shared.JourneyState

data class NsiUpcomingJourneyInfo(
    val bookingKey: String,
    val departureTimestamp: Date?,
    val departureStationName: String?,
    val departurePlatform: String?,
    val arrivalTimestamp: Date?,
    val arrivalStationName: String?,
    val arrivalPlatform: String?,
    val journeyState: JourneyState,
)
