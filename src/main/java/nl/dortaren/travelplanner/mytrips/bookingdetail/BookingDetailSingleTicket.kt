/*
 * Draws one passenger's ticket card for a booking detail screen, with a top section for the
 * passenger and seat and a bottom section holding a show-ticket button. The top section responds
 * to taps and shows a "view seat map" link only when the ticket has a seat map, so the tap handler
 * and the link always appear or disappear together. Taps on the top section go to onShowSeating,
 * and the button calls onShowTicket. The seat text comes from a remembered helper, so it is
 * rebuilt only when the ticket data changes.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketRoundedRectWithInset
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketBottom
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketTop
import nl.dortaren.travelplanner.compose.dpToPx
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun BookingDetailSingleTicket(
    ticketDetails: BookingDetailTicketRowData,
    onShowTicket: () -> Unit = {},
    onShowSeating: () -> Unit = {},
) {
    // Computed once and used in two places: it enables the top section's click handler and decides
    // whether the seat-map link is drawn.
    val hasSeatMap = ticketDetails.seatMap.isNotEmpty()

    // The shadow uses the same ticket-shaped outline as the card, with both dp values converted to
    // pixels for the shape. clip = false keeps the content from being cut to that outline.
    Column(
        modifier = Modifier
            .padding(end = NesLayout.spacing4, bottom = NesLayout.spacing2)
            .shadow(
                elevation = NesLayout.elevationLg,
                shape = NsiTicketRoundedRectWithInset(
                    10.dp.dpToPx(),
                    6.dp.dpToPx(),
                ),
                clip = false,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are enabled = hasSeatMap with no interaction source or indication, so taps
        // show no ripple and are ignored when there is no seat map. The outer padding is zero
        // because the inner Column supplies it.
        NsiTicketTop(
            Modifier.clickable(hasSeatMap, null, null, onClick = onShowSeating),
            PaddingValues(0.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(all = NesLayout.spacing4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NesText(text = ticketDetails.passengerName, color = NesColor.blue, style = NsiTypography.textBoldBase)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A null result means no description text is shown. The seat-map link then
                    // sits alone at the end of the row because of SpaceBetween.
                    val content = rememberBookingDetailTicketSeatDescription(ticketDetails)
                    if (content != null) {
                        // weight(1f) gives the description whatever width the link leaves over, so
                        // long text wraps rather than pushing the link off the row.
                        NesText(
                            text = content,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = NesLayout.spacing2),
                            color = NesColor.gray500,
                            style = NsiTypography.textSm
                        )
                    }
                    // This link has no click handler of its own. Tapping it is handled by the
                    // clickable on the whole top section.
                    if (hasSeatMap) Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // softWrap = false keeps the link label on a single line.
                        NesText(
                            text = stringResource(id = R.string.booking_view_seatmap),
                            color = NesColor.lightBlue,
                            softWrap = false,
                            style = NsiTypography.textSm
                        )
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .size(15.dp)
                                .padding(start = NesLayout.spacing1)
                        ) {
                            // ContentScale.None paints the chevron at its own size instead of
                            // fitting it to the 15dp box, and the tint makes it match the link
                            // colour.
                            Image(
                                painter = painterResource(id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_chevron_right),
                                contentDescription = "",
                                modifier = Modifier.wrapContentSize(),
                                contentScale = ContentScale.None,
                                colorFilter = ColorFilter.tint(NesColor.lightBlue)
                            )
                        }
                    }

                }
            }
        }

        // The bottom section and its button are drawn whether or not there is a seat map.
        NsiTicketBottom {
            NesButton(
                type = NesButtonType.brand,
                text = stringResource(id = R.string.mytrips_show_ticket),
                onClick = onShowTicket
            )
        }
    }
}

/**
 * The composition local is read outside remember because it can only be read directly in
 * composable scope. The cached description is rebuilt whenever the ticketDetails key is no longer
 * equal to the previous one.
 */
@Composable
fun rememberBookingDetailTicketSeatDescription(ticketDetails: BookingDetailTicketRowData): String? {
    val context = LocalContext.current
    return remember(ticketDetails) { BookingDetailTicketDescriptionUtil.generateDescription(context, ticketDetails) }
}

@Preview(showBackground = true)
@Composable
fun BookingDetailSingleTicketPreview() = PreviewContainer {
    // Only the ticket data is passed, so both callbacks are the default no-ops.
    BookingDetailSingleTicket(BookingDetailTicketRowData("Sam", "6A", "12", "1234", "", "2", null))
}
