/*
 * Draws one leg of a booking as a vertical route, with a departure row, an optional arrival row,
 * and each platform text aligned to the top end of its row. The ticket list is filtered by
 * hasPrintableTicket, and each remaining row is drawn by BookingDetailSingleTicket inside the
 * departure row's content. Each row's show-ticket and show-seating callbacks are bound to that
 * ticket. The two show-as-stop flags together decide the padding, the departure bone type and
 * whether the arrival row exists.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.ns.nessie.components.route.NesBoneType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiColor
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.components.route.NsiRoute

/**
 * The platforms are nullable, and a null platform is drawn as empty text through orEmpty. The
 * tickets list may be empty, in which case the departure row shows no ticket rows.
 */
@Composable
fun BookingDetailTicket(
    departure: String,
    arrival: String,
    departurePlatform: String? = "",
    arrivalPlatform: String? = "",
    showDepartureStationAsStop: Boolean,
    showArrivalStationAsStop: Boolean,
    tickets: List<BookingDetailTicketRowData>,
    onShowTicket: (BookingDetailTicketRowData) -> Unit = {},
    onShowSeating: (BookingDetailTicketRowData) -> Unit = {}
) {
    // Top and bottom padding drop to zero when the matching station is drawn as a stop. For
    // example, with both flags false every side gets spacing2, while with only
    // showArrivalStationAsStop true the bottom becomes 0.dp and the other sides keep spacing2.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = NesLayout.spacing2,
                top = if (showDepartureStationAsStop) 0.dp else NesLayout.spacing2,
                end = NesLayout.spacing2,
                bottom = if (showArrivalStationAsStop) 0.dp else NesLayout.spacing2
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box overlays two children in one row: the route is pinned to TopStart and the
        // platform text to TopEnd, so they share the first line.
        Box {
            // A departure shown as a stop uses the Location bone instead of Departure, so the leg
            // can visually continue a previous one.
            NsiRoute(
                modifier = Modifier.align(Alignment.TopStart),
                boneType = if (showDepartureStationAsStop) NesBoneType.Location else NesBoneType.Departure,
                location = departure,
                content = {
                    Column(
                        modifier = Modifier.padding(top = NesLayout.spacing1),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Tickets without a printable ticket are skipped silently, and the
                        // remaining rows keep the list order.
                        tickets.forEach { ticket ->
                            if (ticket.hasPrintableTicket()) {
                                // The wrapping lambdas capture the current ticket, so the caller's
                                // callback receives the exact row that was tapped.
                                BookingDetailSingleTicket(
                                    ticketDetails = ticket,
                                    onShowTicket = { onShowTicket(ticket) },
                                    onShowSeating = { onShowSeating(ticket) }
                                )
                            }
                        }
                    }
                }
            )

            // The fixed 24.sp line height keeps the platform text aligned with the first line of
            // the route row.
            NesText(
                text = departurePlatform.orEmpty(),
                textStyle = NsiTypography.textSm,
                textColor = NesColor.gray500,
                lineHeight = 24.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = NesLayout.spacing4)
            )
        }

        // When the arrival is shown as a stop, the whole arrival row is left out, so
        // arrivalPlatform is never drawn and the bottom padding is already zero.
        if (!showArrivalStationAsStop) {
            Box {
                NsiRoute(
                    modifier = Modifier.align(Alignment.TopStart),
                    boneType = NesBoneType.Arrival,
                    location = arrival,
                    onClick = {}
                )

                NesText(
                    text = arrivalPlatform.orEmpty(),
                    textStyle = NsiTypography.textSm,
                    textColor = NesColor.gray500,
                    lineHeight = 24.sp,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = NesLayout.spacing4)
                )
            }
        }
    }
}

/**
 * Both flags are false here, so the preview shows the Departure bone, the arrival row and spacing2
 * padding on all four sides.
 */
@Preview
@Composable
fun BookingDetailTicketPreview() {
    PreviewContainer {
        BookingDetailTicket(
            departure = "Rotterdam Centraal",
            arrival = "Groningen",
            departurePlatform = "5a",
            arrivalPlatform = "3c",
            showDepartureStationAsStop = false,
            showArrivalStationAsStop = false,
            tickets = listOf(
                BookingDetailTicketRowData(
                    passengerName = "Alice", seat = "", carriage = "",
                    barcode = "123sasdsfsddfs",
                    seatMap = "seatmap", comfortClass = "2", barcodeTicketTypeEnum = null
                ),
                BookingDetailTicketRowData(
                    passengerName = "Bob", seat = "", carriage = "",
                    barcode = "456asdfasdf",
                    seatMap = "", comfortClass = "2", barcodeTicketTypeEnum = null
                ),
                BookingDetailTicketRowData(
                    passengerName = "Carol", seat = "", carriage = "",
                    barcode = "789assdffsss",
                    seatMap = "seatmap", comfortClass = "2", barcodeTicketTypeEnum = null
                ),
                BookingDetailTicketRowData(
                    passengerName = "Dave", seat = "", carriage = "",
                    barcode = "jklkshfassdfs",
                    seatMap = "", comfortClass = "2", barcodeTicketTypeEnum = null
                )
            )
        )
    }
}
