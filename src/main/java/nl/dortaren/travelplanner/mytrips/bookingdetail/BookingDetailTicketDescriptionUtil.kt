/*
 * Turns a ticket row into a short seat description using Android string resources. When both
 * carriage and seat are set, a seat-info text is built from them. Otherwise a comfort class picks
 * a first- or second-class no-reservation text. With neither, the result is null.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.content.Context

import com.google.api.client.util.Strings

import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.components.R

class BookingDetailTicketDescriptionUtil {

    companion object {

        /**
         * Generate a description for tickets. Will give reservation or
         * comfortclass information.
         *
         * @param ticket
         * @return String with description of the seats.
         */
        public fun generateDescription(
                context: Context = InternationalApplication.getAppContext(),
                ticket: BookingDetailTicketRowData): String? {
            // Carriage and seat must both be non-empty; one of them alone falls through to the
            // comfort class check.
            return if (!Strings.isNullOrEmpty(ticket.carriage) && !Strings.isNullOrEmpty(ticket.seat)) {
                context.getString(R.string.mytrips_ticket_seatinfo, ticket.carriage, ticket.seat)
            } else if (!Strings.isNullOrEmpty(ticket.comfortClass)) {
                // Only the exact value "1" gives first class; any other non-empty value, such as
                // "2", gives the second-class text.
                if (ticket.comfortClass == "1") {
                    context.getString(R.string.mytrips_ticket_firstClassNoReservation)
                } else {
                    context.getString(R.string.mytrips_ticket_secondClassNoReservation)
                }
            } else null

        }
    }
}
