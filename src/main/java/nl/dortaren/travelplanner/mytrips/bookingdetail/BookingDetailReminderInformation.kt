/*
 * Serializable value holding a journey's reminder data: departure and arrival times, booking
 * identifiers, destination details and transfer entries. BookingDetailReminderFactory builds it.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable
import java.util.Date

import nl.calvino.external.JourneyProvenance

data class BookingDetailReminderInformation(
    val databaseKey: String,
    val departureTime: Date?,
    val arrivalTime: Date?,
    var ctxRecon: String,
    var journeyId: String,
    var journeyProvenance: JourneyProvenance,
    var destinationInfo: String?,
    var destinationName: String?,
    var beneCode: String?,
    var transferInformation: List<BookingDetailTransferReminderInformation>,
    val dnr: String,
) : Serializable
