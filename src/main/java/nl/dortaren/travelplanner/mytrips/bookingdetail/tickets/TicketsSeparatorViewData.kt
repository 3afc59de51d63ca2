/*
 * Holds the label text for one separator row in the ticket list.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

data class TicketsSeparatorViewData(
    val name: String
)
