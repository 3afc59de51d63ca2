/*
 * Builds a one-line description for a ticket row from the app's string resources. It returns null
 * when the row has neither a carriage-and-seat pair nor a comfort class.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import com.google.api.client.util.Strings

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData

class TicketDescriptionUtil {

    companion object {
        fun generateDescription(ticket: TicketRowData): String? {
            // Carriage and seat must both be non-empty. If only one is set, the method falls
            // through to the comfort class.
            if (!Strings.isNullOrEmpty(ticket.carriage) && !Strings.isNullOrEmpty(ticket.seat)) {
                return InternationalApplication.getAppContext().getString(R.string.mybooking_ticket_seatinfo, ticket.carriage, ticket.seat)
            }
            if (!Strings.isNullOrEmpty(ticket.comfortClass)) {
                // Only the exact value "1" selects the first-class text. Any other non-empty
                // class, such as "2", gives the second-class text.
                return InternationalApplication.getAppContext().getString(
                    if (ticket.comfortClass == "1")
                        R.string.mybooking_ticket_firstClassNoReservation
                    else
                        R.string.mybooking_ticket_secondClassNoReservation
                )
            }
            return null
        }
    }
}
