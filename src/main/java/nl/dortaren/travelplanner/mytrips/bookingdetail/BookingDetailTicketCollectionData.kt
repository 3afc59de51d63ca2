/*
 * Wraps a list of ticket rows in one Serializable value.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable

data class BookingDetailTicketCollectionData(val ticketRows : List<BookingDetailTicketRowData>) : Serializable
