/*
 * Serializable reminder data for one transfer: station, arrival time and the platforms on both
 * sides.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.notification

import java.io.Serializable
import java.util.Date

data class BookingTransferReminderInformation(
    val stationName: String,
    val arrivalTime: Date,
    val arrivalTrack: String,
    val departureTrack: String
) : Serializable
