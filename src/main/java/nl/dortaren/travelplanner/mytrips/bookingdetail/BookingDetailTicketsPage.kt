/*
 * Renders a scrollable column with one BookingDetailTicket per entry in the given list, passing
 * both tap callbacks through unchanged. Each entry's origin and destination are compared with
 * those of its neighbours, so a station shared by consecutive legs is drawn as a stop rather than
 * an endpoint.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.calvino.ui_framework.common.NsiColor

/**
 * Compose function to display the tickets of a booking.
 *
 * @param tickets           The tickets.
 * @param onShowTicket      Is called upon tapping some [BookingDetailTicketRowData].
 * @param onShowSeating     Is called when seat information is tapped.
 */
@Composable
fun BookingDetailTicketsPage(
    tickets: List<BookingDetailTicketData>,
    onShowTicket: (tickets: BookingDetailTicketRowData) -> Unit,
    onShowSeating: (ticket: BookingDetailTicketRowData) -> Unit,
) {
    // verticalScroll lets a long list grow past the screen, while fillMaxSize keeps the background
    // covering the page when the list is short.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(color = NsiColor.material500)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Example: legs A→B then B→C set showArrivalStationAsStop on the first and
        // showDepartureStationAsStop on the second; the index bounds keep the first departure and
        // last arrival as endpoints.
        tickets.forEachIndexed { ticketIndex, ticket ->
            BookingDetailTicket(
                departure = ticket.origin.orEmpty(),
                arrival = ticket.destination.orEmpty(),
                showDepartureStationAsStop = ticketIndex > 0 && ticket.origin == tickets.getOrNull(ticketIndex - 1)?.destination,
                showArrivalStationAsStop = ticketIndex < tickets.lastIndex && ticket.destination == tickets.getOrNull(ticketIndex + 1)?.origin,
                tickets = ticket.tickets,
                onShowTicket = onShowTicket,
                onShowSeating = onShowSeating,
            )
        }
    }
}
