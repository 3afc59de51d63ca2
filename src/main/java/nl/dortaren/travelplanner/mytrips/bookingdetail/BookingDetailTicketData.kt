/*
 * Groups one ticket's passenger rows with its origin and destination names and an optional
 * calamity.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.external.Calamity

data class BookingDetailTicketData(
        val tickets: List<BookingDetailTicketRowData>,
        val destination : String?,
        val origin : String?,
        val calamity: Calamity?
)
