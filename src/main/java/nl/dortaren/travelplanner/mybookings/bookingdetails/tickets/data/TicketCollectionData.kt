/*
 * Serializable wrapper that carries a list of ticket rows as one value.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data

import java.io.Serializable

data class TicketCollectionData(val ticketRows: List<TicketRowData>) : Serializable
