/*
 * Chooses what the tickets page of the booking detail pager shows from the booking load state: a
 * spinner while loading, an alert-coloured error text on failure, and the ticket list on success.
 * The ticket and seat-map callbacks each take a BookingDetailTicketRowData and are handed on
 * unchanged to the tickets page.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.calvino.ui_common.components.NsiFullSizeIndefiniteProgress
import nl.calvino.components.R

@Composable
fun BookingDetailScreenPagerTickets(
    onShowTicket: (BookingDetailTicketRowData) -> Unit,
    onShowSeatMap: (BookingDetailTicketRowData) -> Unit,
    bookingUIState: BookingDetailBookingUIState,
) {
    // Any state outside these three branches falls to the empty else branch and renders nothing.
    when (bookingUIState) {
        BookingDetailBookingUIState.Loading -> {
            NsiFullSizeIndefiniteProgress()
        }

        is BookingDetailBookingUIState.Error -> {
            // The error text fills the page with padding and offers no retry or other action.
            NesText(
                text = stringResource(id = R.string.mytrips_booking_detail_error),
                style = NesTypography.textBase,
                color = NesTheme.colors.textAlert,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(NesLayout.spacing4),
            )
        }

        is BookingDetailBookingUIState.Success -> {
            // The seat-map callback is handed on under the parameter name onShowSeating.
            BookingDetailTicketsPage(
                tickets = bookingUIState.bookingTicketData,
                onShowTicket = onShowTicket,
                onShowSeating = onShowSeatMap,
            )
        }

        else -> {
        }
    }
}
