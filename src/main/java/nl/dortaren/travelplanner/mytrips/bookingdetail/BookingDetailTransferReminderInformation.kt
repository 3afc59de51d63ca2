package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable
import java.util.Date

/**
 * Structure that contains transfer booking detail information
 *
 * @param stationName   The station name of the transfer.
 * @param arrivalTime   The arrival time.
 * @param arrivalTrack  The arrival track name.
 * @param departureTrack The departure track name.
 */
data class BookingDetailTransferReminderInformation(
    val stationName: String,
    val arrivalTime: Date?,
    val arrivalTrack: String,
    val departureTrack: String
) : Serializable
