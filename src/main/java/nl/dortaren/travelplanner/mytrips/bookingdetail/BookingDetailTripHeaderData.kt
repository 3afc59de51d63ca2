/*
 * Holds the summary values of a trip: transfers, duration, departure, arrival and destination
 * name.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Date

data class BookingDetailTripHeaderData(
        val transfers: Int?,
        val duration: Int?,
        val departureTime: Date?,
        val arrivalTime: Date?,
        val destinationName: String
)
