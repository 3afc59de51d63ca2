/*
 * Values for the trip header, each written to one view by TripDetailsHeaderView.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import java.util.Date

data class TripDetailHeaderData(
    val transfers: Int,
    val duration: Int,
    val departureTime: Date,
    val arrivalTime: Date,
    val destinationName: String
)
