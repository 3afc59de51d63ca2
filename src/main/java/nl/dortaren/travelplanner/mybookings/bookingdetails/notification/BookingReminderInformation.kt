/*
 * Serializable snapshot of one booking's reminder data: overall departure and arrival times, the
 * booking as JSON, identifiers, destination details and the list of transfer entries.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.notification

import nl.calvino.mobile.api.models.journey.JourneyProvenance
import java.io.Serializable
import java.util.Date

data class BookingReminderInformation(
    val databaseKey: String,
    val departureTime: Date?,
    val arrivalTime: Date?,
    var bookingJson: String,
    var ctxRecon: String,
    var journeyId: String,
    var journeyProvenance: JourneyProvenance,
    var destinationInfo: String?,
    var destinationName: String?,
    var beneCode: String?,
    var transferInformation: List<BookingTransferReminderInformation>
) : Serializable
