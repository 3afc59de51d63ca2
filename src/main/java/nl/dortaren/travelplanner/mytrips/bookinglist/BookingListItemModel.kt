/*
 * Holds one booking card's display data: its booking key, route names, departure date (which may
 * be null), and its main and extra actions.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import java.util.Date

import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction

data class BookingListItemModel(
    val bookingKey: String,
    val departureDate: Date?,
    val departureName: String,
    val destinationName: String,
    val primaryAction: BookingListCardAction,
    val otherActions: List<BookingListCardAction>,
)
