/*
 * Chooses which booking-detail bottom sheet to show, based on the current sheet UI state: a ticket
 * barcode, a seat map, the journey notification editor or the helpdesk. Each branch builds an
 * expanded NsiBottomSheet whose header close button calls onBottomSheetHide. The notification
 * editor branch also reads a separate JourneySubscriptionUIState and sends edits back through
 * onJourneySubscriptionDetailsChange. The ColumnScope receiver means the caller must place this
 * inside a Column.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.sheet.NesBottomSheetHeader
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomSheet
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDrawSeatMap
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDrawTicketBarcode
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDrawTicketHomePrint
import nl.dortaren.travelplanner.bookerPlannerBase.NsiPanZoom
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.external.BarcodeTicketType
import nl.calvino.mobile.android.helpdesk.HelpdeskFragmentCompose
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState
import nl.calvino.ui_framework.common.NsiTheme

/**
 * Draws one sheet for each composition, chosen by bottomSheetUIState. The five callback values
 * come in the order monitoring, ready-to-go, then the departure, transfer and arrival notification
 * values.
 */
@Composable
fun ColumnScope.BookingDetailBottomSheets(
    bottomSheetUIState: BookingDetailBottomSheetUIState,
    onBottomSheetHide: () -> Unit,
    journeySubscriptionUIState: JourneySubscriptionUIState,
    onJourneySubscriptionDetailsChange: (
        isMonitoring : Boolean,
        isReadyToGo : Boolean,
        departureNotification : Int,
        transferNotification : Int,
        arrivalNotification : Int
    ) -> Unit
    ) {

    // Any state not matched below falls through to the empty else branch, so no sheet is drawn for
    // it.
    when (bottomSheetUIState) {

        is BookingDetailBottomSheetUIState.Ticket -> {
            // The ticket and seat map branches build the same header title: the passenger name, a
            // dash, then a description that BookingDetailTicketDescriptionUtil makes from the
            // current Context and the ticket data.
            val ticketData = bottomSheetUIState.data
            // Barcode
            NsiBottomSheet(
                expanded = true,
                header = {
                    NesBottomSheetHeader(
                        title = "${ticketData.passengerName} - ${BookingDetailTicketDescriptionUtil.generateDescription(LocalContext.current, ticketData)}",
                        modifier = Modifier.padding(
                            horizontal = NesLayout.spacing3,
                            vertical = 0.dp,
                        ),
                        onCloseClick = onBottomSheetHide
                    )
                },
                content = {
                    when (ticketData.barcodeTicketTypeEnum) {
                        // A home-print barcode fills the rest of the column through weight 1 and
                        // fillMaxSize, and cannot be panned or zoomed.
                        BarcodeTicketType.HOMEPRINT -> {
                            NsiDrawTicketHomePrint(
                                modifier = Modifier
                                    .weight(weight = 1f)
                                    .fillMaxSize(),
                                barcode = ticketData.barcode
                            )
                        }
                        // An e-ticket barcode is drawn inside NsiPanZoom so the user can zoom in
                        // on it. Any other barcode type takes the empty else branch, which shows
                        // the header with no content.
                        BarcodeTicketType.ETICKET -> {
                            NsiPanZoom {
                                NsiDrawTicketBarcode(
                                    modifier = Modifier
                                        .weight(weight = 1f)
                                        .fillMaxSize(),
                                    barcode = ticketData.barcode
                                )
                            }
                        }

                        else -> {}
                    }
                },
            )
        }

        is BookingDetailBottomSheetUIState.SeatMap -> {
            // Uses the same passenger and description header as the ticket branch. The content is
            // the seat map carried in the same data object, not a barcode.
            val ticketData = bottomSheetUIState.data
            // The screen is reported as "Ticket" even though it shows the seat map. The barcode
            // branch reports nothing.
            val context = LocalContext.current
            // The Unit key makes the tracking call run once each time this branch enters
            // composition, not on every recomposition. Leaving the branch and coming back counts
            // the screen again.
            LaunchedEffect(Unit) {
                TrackerUtil.countScreenName(context, "Ticket")
            }
            // Seatmap
            NsiBottomSheet(
                modifier = Modifier,
                expanded = true,
                header = {
                    NesBottomSheetHeader(
                        title = "${ticketData.passengerName} - ${BookingDetailTicketDescriptionUtil.generateDescription(LocalContext.current, ticketData)}",
                        modifier = Modifier.padding(
                            horizontal = NesLayout.spacing3,
                            vertical = 0.dp,
                        ),
                        onCloseClick = onBottomSheetHide
                    )
                },
                content = {
                    NsiDrawSeatMap(seatMap = ticketData.seatMap)
                },
            )
        }

        is BookingDetailBottomSheetUIState.JourneySubscriptionEditor -> {
            // The editor is shown only once the subscription has loaded successfully. In every
            // other subscription state this branch draws nothing, even though the sheet state asks
            // for the editor.
            if (journeySubscriptionUIState is JourneySubscriptionUIState.Success) {
                // Only this sheet gets the mobile background and vertical padding. The editor
                // starts from the stored subscription values, and its readyToGoEnabled flag comes
                // from the UI state, not from the subscription. On submit, the five values are
                // handed to the parent callback first and the sheet is hidden afterwards, so the
                // parent has the new values before the sheet state changes.
                NsiBottomSheet(
                    modifier = Modifier
                        .background(NsiTheme.colors.bgMobile)
                        .padding(horizontal = 0.dp, vertical = NsiTheme.dimens.spacing4)
                    ,
                    true,
                    header = {
                        NesBottomSheetHeader(
                            title = stringResource(R.string.mytrips_notifications_title),
                            modifier = Modifier.padding(
                                horizontal = NsiTheme.dimens.spacing4,
                                vertical = 0.dp,
                            ),
                            onCloseClick = onBottomSheetHide
                        )
                    },
                    content = {
                            JourneySubscriptionEditor(
                                data = JourneySubscriptionEditorData(
                                    journeySubscriptionUIState.journeySubscription.readyToGoEnabled,
                                    journeySubscriptionUIState.journeySubscription.monitoringEnabled,
                                    journeySubscriptionUIState.journeySubscription.departureNotificationLeadTime,
                                    journeySubscriptionUIState.journeySubscription.transferNotificationLeadTime,
                                    journeySubscriptionUIState.journeySubscription.arrivalNotificationLeadTime,
                                    journeySubscriptionUIState.journeySubscription.actionPerspectiveEnabled,
                                ),
                                readyToGoEnabled = journeySubscriptionUIState.readyToGoEnabled,
                                onSubmit = {
                                    onJourneySubscriptionDetailsChange(
                                        it.isMonitoring,
                                        it.isReadyToGo,
                                        it.departureTime,
                                        it.transferTime,
                                        it.arrivalTime,
                                    )

                                    onBottomSheetHide()
                                }
                            )
                    }
                )
            }
        }

        is BookingDetailBottomSheetUIState.Helpdesk -> {
            // Helpdesk
            val dnr = bottomSheetUIState.dnr
            // The helpdesk sheet has an empty header title, so the header only provides the close
            // button. The dnr from the sheet state is passed unchanged to HelpdeskFragmentCompose,
            // which gets bottom padding only.
            NsiBottomSheet(
                expanded = true,
                header = {
                    NesBottomSheetHeader(
                        title = "",
                        modifier = Modifier.padding(
                            horizontal = NesLayout.spacing3,
                            vertical = 0.dp,
                        ),
                        onCloseClick = onBottomSheetHide,
                    )
                },
                content = {
                    HelpdeskFragmentCompose(
                        modifier = Modifier.padding(0.dp,0.dp,0.dp, NsiTheme.dimens.spacing4),
                        dnr = dnr
                    )
                },
            )
        }

        else -> {}
    }
}
