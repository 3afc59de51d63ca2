/*
 * Renders the bottom sheets of the booking detail screen. The body is chosen from the
 * BookingDetailBottomSheetUIState passed in: a seat map, a ticket barcode, a journey-notification
 * editor, a helpdesk view or a troubleshoot panel. BookingDetailBottomSheets dispatches each state
 * to a private builder or an inline sheet, and every sheet's close control calls the caller's
 * onBottomSheetHide. The seat-map, ticket and troubleshoot sheets announce themselves or track
 * analytics from LaunchedEffect blocks. The troubleshoot path maps a nullable JourneyProvenance to
 * a title and an NsiMediaObject. Its buttons log an event and then pass an action type to a
 * handler that either hides the sheet or forwards the action to the caller.
 */
package nl.calvino.bookingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.sheet.NesBottomSheetHeader
import nl.ns.nessie.fundamentals.NesLayout
import nl.calvino.common.utils.analytics.AnalyticsManager
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.calvino.data.model.legacy.journeysubscription.JourneySubscriptionEditorData
import nl.calvino.external.BarcodeTicketType
import nl.calvino.external.JourneyProvenance
import nl.calvino.helpdesk.HelpdeskComposable
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditor
import nl.calvino.journeysubscription.JourneySubscriptionUIState
import nl.calvino.ui_common.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomSheet
import nl.calvino.ui_common.components.NsiDrawSeatMap
import nl.calvino.ui_common.components.NsiDrawTicketBarcode
import nl.calvino.ui_common.components.NsiDrawTicketHomePrint
import nl.calvino.ui_common.components.NsiPanZoom
import nl.calvino.ui_framework.components.mediaview.NsiMediaObject
import nl.calvino.ui_framework.components.mediaview.NsiMediaView
import org.koin.compose.koinInject
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketDescriptionUtil
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTroubleshootActionType

/**
 * Only one sheet is composed at a time, chosen by the concrete state subtype. Any state that no
 * branch matches falls into the empty else and draws nothing. The ColumnScope receiver is passed
 * on to TicketBottomSheet, whose Modifier.weight calls need it. onTroubleshootButton defaults to a
 * no-op, so without a caller-supplied lambda the forwarded troubleshoot actions have no effect,
 * while back-to-detail still closes the sheet.
 */
@Composable
internal fun ColumnScope.BookingDetailBottomSheets(
    bottomSheetUIState: BookingDetailBottomSheetUIState,
    onBottomSheetHide: () -> Unit,
    journeySubscriptionUIState: JourneySubscriptionUIState,
    onJourneySubscriptionDetailsChange: (Boolean, Boolean, Int, Int, Int) -> Unit,
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit = {}
) {
    // Resolved here and handed to the seat-map sheet only; the troubleshoot path calls koinInject
    // itself instead of receiving this reference.
    val analyticsManager = koinInject<AnalyticsManager>()

    when (bottomSheetUIState) {
        is BookingDetailBottomSheetUIState.SeatMap -> {
            SeatMapBottomSheet(
                bottomSheetUIState, analyticsManager, onBottomSheetHide
            )
        }

        is BookingDetailBottomSheetUIState.Ticket -> {
            TicketBottomSheet(
                bottomSheetUIState,
                onBottomSheetHide
            )
        }
        is BookingDetailBottomSheetUIState.JourneySubscriptionEditor -> {
            // The editor is drawn only when the subscription state is Success; for any other
            // subscription state this branch composes nothing, so no sheet appears until that
            // state changes.
            if (journeySubscriptionUIState is JourneySubscriptionUIState.Success) {
                // Editor data is seeded from the stored subscription in this order: ready-to-go
                // flag, monitoring flag, the departure, transfer and arrival lead times, then the
                // action-perspective flag. On change the callback gets the monitoring flag first,
                // ready-to-go second, then the three lead times, and the sheet is hidden right
                // after the callback returns, so one edit both reports and closes.
                NsiBottomSheet(
                    modifier = Modifier
                        .background(color = NsiTheme.colors.bgMobile)
                        .padding(horizontal = 0.dp, vertical = NsiTheme.dimens.spacing_4),
                    scrollableContent = true,
                    header = {
                        NesBottomSheetHeader(
                            text = stringResource(id = R.string.trip_notifications_title),
                            modifier = Modifier
                                .padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp)
                                .semantics(mergeDescendants = false) { heading() },
                            onClose = onBottomSheetHide
                        )
                    },
                    content = {
                        val journeySubscription = journeySubscriptionUIState.journeySubscription
                        JourneySubscriptionEditor(
                            journeySubscriptionEditorData = JourneySubscriptionEditorData(
                                journeySubscription.readyToGoEnabled,
                                journeySubscription.monitoringEnabled,
                                journeySubscription.departureNotificationLeadTime,
                                journeySubscription.transferNotificationLeadTime,
                                journeySubscription.arrivalNotificationLeadTime,
                                journeySubscription.actionPerspectiveEnabled
                            ),
                            readyToGoEnabled = journeySubscriptionUIState.readyToGoEnabled,
                            onChange = {
                                onJourneySubscriptionDetailsChange(
                                    it.isMonitoring,
                                    it.isReadyToGo,
                                    it.departureTime,
                                    it.transferTime,
                                    it.arrivalTime
                                )
                                onBottomSheetHide()
                            }
                        )
                    }
                )
            }
        }
        is BookingDetailBottomSheetUIState.Helpdesk -> {
            // This sheet gives its visible header an empty text and puts the helpdesk title on the
            // wrapping Box instead.
            NsiBottomSheet(
                scrollableContent = true,
                header = {
                    val title = stringResource(id = nl.calvino.helpdesk.R.string.helpdesk_title)
                    Box(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            // The wrapper is marked as a heading and a traversal group and
                            // described by the helpdesk title, so assistive tools read the title
                            // from this node while the header inside shows no text.
                            heading()
                            isTraversalGroup = true
                            contentDescription = title
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The empty text means this header only supplies the close action and its
                        // padding.
                        NesBottomSheetHeader(
                            text = "",
                            modifier = Modifier.padding(horizontal = NesLayout.spacing6),
                            onClose = onBottomSheetHide
                        )
                    }
                }
            ) {
                // Only the dnr field of the Helpdesk state reaches the helpdesk content.
                HelpdeskComposable(
                    modifier = Modifier.padding(bottom = NsiTheme.dimens.spacing_4),
                    dnr = bottomSheetUIState.dnr
                )
            }
        }
        is BookingDetailBottomSheetUIState.Troubleshoot -> {
            // Only the provenance is passed on; the troubleshoot sheet derives its title, image,
            // buttons and tracking from it.
            TroubleshootBottomSheet(
                provenance = bottomSheetUIState.provenance,
                onBottomSheetHide = onBottomSheetHide,
                onTroubleshootButton = onTroubleshootButton
            )
        }
        else -> {}
    }
}

/**
 * Declared on ColumnScope because the barcode modifiers below call weight, which is only available
 * inside a ColumnScope or RowScope. SeatMapBottomSheet uses no weight and needs no receiver.
 */
@Composable
private fun ColumnScope.TicketBottomSheet(
    ticket: BookingDetailBottomSheetUIState.Ticket,
    onBottomSheetHide: () -> Unit
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Announce the opened ticket once for screen readers
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) has a constant key, so the announcement runs when this sheet enters
        // composition and not on later recompositions. A new Ticket state arriving while the sheet
        // stays composed is not announced again.
        view.announceForAccessibility(
            context.getString(R.string.booking_ticket_detail_ticket_opened_announcement)
        )
    }

    // The header title joins the passenger name and the generated description with " - ". For
    // example, passengerName "P" and description "D" give "P - D".
    val data = ticket.data
    NsiBottomSheet(
        scrollableContent = true,
        header = {
            val context = LocalContext.current
            val description = BookingDetailTicketDescriptionUtil.generateDescription(
                context,
                data
            )
            val title = "${data.passengerName} - $description"

            NesBottomSheetHeader(
                text = title,
                modifier = Modifier
                    .padding(horizontal = NesLayout.spacing3)
                    .semantics(true) {
                        // The merged header becomes one traversal group with a fixed literal as
                        // its content description, which does not change with the passenger or the
                        // ticket.
                        isTraversalGroup = true
                        contentDescription = "Ticketweergave"
                    },
                onClose = onBottomSheetHide
            )
        }
    ) {
        // Only ETICKET and HOMEPRINT draw anything; any other barcode type leaves the sheet body
        // empty.
        when (data.barcodeTicketTypeEnum) {
            BarcodeTicketType.ETICKET -> {
                // Only the e-ticket barcode is wrapped in NsiPanZoom; the home-print rendering
                // below gets no pan or zoom wrapper.
                NsiPanZoom {
                    NsiDrawTicketBarcode(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        barcode = data.barcode
                    )
                }
            }
            BarcodeTicketType.HOMEPRINT -> {
                NsiDrawTicketHomePrint(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    barcode = data.barcode
                )
            }
            else -> {}
        }
    }
}

/**
 * Takes the analytics manager from the caller instead of injecting it.
 */
@Composable
private fun SeatMapBottomSheet(
    map: BookingDetailBottomSheetUIState.SeatMap,
    manager: AnalyticsManager,
    onBottomSheetHide: () -> Unit
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Announce the opened seat map once for screen readers
    LaunchedEffect(Unit) {
        view.announceForAccessibility(
            context.getString(R.string.booking_ticket_detail_seatmap_opened_announcement)
        )
    }

    val data = map.data

    // A second one-time effect logs the screen name "Ticket". TicketBottomSheet, despite its name,
    // logs no screen, so this seat-map sheet is the only one here tracked under that name.
    LaunchedEffect(Unit) {
        manager.trackScreen(context, "Ticket")
    }

    // The header title is built the same way as in TicketBottomSheet, but without merged semantics
    // or a fixed content description, so the composed title text is what assistive tools get.
    NsiBottomSheet(
        modifier = Modifier,
        scrollableContent = true,
        header = {
            val context = LocalContext.current
            val description = BookingDetailTicketDescriptionUtil.generateDescription(
                context,
                data
            )
            val title = "${data.passengerName} - $description"
            NesBottomSheetHeader(
                text = title,
                modifier = Modifier.padding(horizontal = NesLayout.spacing3),
                onClose = onBottomSheetHide
            )
        }
    ) {
        NsiDrawSeatMap(data.seatMap)
    }
}

/**
 * provenance may be null. Null and any value not listed below get the default title and the
 * default media object, and no screen is tracked for them.
 */
@Composable
private fun TroubleshootBottomSheet(
    provenance: JourneyProvenance?,
    onBottomSheetHide: () -> Unit,
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit
) {
    val manager = koinInject<AnalyticsManager>()
    val context = LocalContext.current
    // Keyed on provenance, so the screen is tracked again whenever provenance changes while this
    // sheet stays composed. For example, INVALID logs "JourneyProvenanceWarning_Invalid", while
    // null maps to no name and the let below skips tracking.
    LaunchedEffect(provenance) {
        val screenName = when (provenance) {
            JourneyProvenance.RECONSTRUCTED -> "JourneyProvenanceWarning_Reconstructed"
            JourneyProvenance.ORIGINAL -> "JourneyProvenanceWarning_Original"
            JourneyProvenance.INVALID -> "JourneyProvenanceWarning_Invalid"
            JourneyProvenance.MISSING -> "JourneyProvenanceWarning_Missing"
            else -> null
        }
        
        screenName?.let {
            manager.trackScreen(context, it)
        }
    }

    // BACK_TO_BOOKING_DETAIL is handled here by closing the sheet and never reaches
    // onTroubleshootButton. Every other action type, such as OPEN_PLANNER or OPEN_HELPDESK, is
    // forwarded unchanged.
    val onActionHandler: (BookingDetailTroubleshootActionType) -> Unit = { actionType ->
        when (actionType) {
            BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL -> {
                onBottomSheetHide()
            }
            else -> {
                onTroubleshootButton(actionType)
            }
        }
    }

    // Title and media object are rebuilt from provenance on each recomposition. Their button
    // lambdas capture onActionHandler, so every button goes through the routing above.
    val mediaObject = provenance.createTroubleshootMediaObject(
        onAction = onActionHandler
    )
    val titleForProvenance = provenance.getTitleForProvenance()

    NsiBottomSheet(
        modifier = Modifier
            .background(color = NsiTheme.colors.bgMobile)
            .padding(horizontal = 0.dp, vertical = NsiTheme.dimens.spacing_4),
        scrollableContent = true,
        header = {
            NesBottomSheetHeader(
                text = titleForProvenance,
                modifier = Modifier.padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp),
                onClose = onBottomSheetHide
            )
        }
    ) {
        NsiMediaView(
            item = mediaObject
        )
    }
}

/**
 * RECONSTRUCTED and ORIGINAL share the reconstructed navigation title. Null and unlisted values
 * use the default error title, the same string the default media object shows.
 */
@Composable
private fun JourneyProvenance?.getTitleForProvenance(): String {
    return when (this) {
        JourneyProvenance.RECONSTRUCTED, JourneyProvenance.ORIGINAL -> stringResource(R.string.journey_provenance_reconstructed_navigation_title)
        JourneyProvenance.MISSING -> stringResource(R.string.journey_provenance_missing_navigation_title)
        JourneyProvenance.INVALID -> stringResource(R.string.journey_provenance_invalid_navigation_title)
        else -> stringResource(R.string.troubleshoot_default_error_title)
    }
}

/**
 * Picks one of four builders. ORIGINAL reuses the reconstructed content, so both show the same
 * text and image and log the same analytics value.
 */
@Composable
private fun JourneyProvenance?.createTroubleshootMediaObject(
    onAction: (BookingDetailTroubleshootActionType) -> Unit
): NsiMediaObject {

    return when (this) {
        JourneyProvenance.RECONSTRUCTED, JourneyProvenance.ORIGINAL ->
            createReconstructedMediaObject(onAction)
        JourneyProvenance.MISSING ->
            createMissingMediaObject(onAction)
        JourneyProvenance.INVALID ->
            createInvalidMediaObject(onAction)
        else ->
            createDefaultErrorMediaObject(onAction)
    }
}

/**
 * The primary button logs JP_primaryButtonAction and then sends BACK_TO_BOOKING_DETAIL, which the
 * handler turns into closing the sheet. The secondary button logs JP_secondaryButtonAction and
 * sends OPEN_HELPDESK to the caller. Both events carry the parameter "Journey Provenance" with the
 * value RECONSTRUCTED, including when the sheet was opened for ORIGINAL.
 */
@Composable
private fun createReconstructedMediaObject(
    onAction: (BookingDetailTroubleshootActionType) -> Unit
): NsiMediaObject {
    // Injected inside composition because this builder is composable; the click lambdas capture
    // the reference and use it only when tapped.
    val manager = koinInject<AnalyticsManager>()
    val analyticsValue = "RECONSTRUCTED"

    return NsiMediaObject(
        title = stringResource(R.string.journey_provenance_reconstructed_title),
        description = stringResource(R.string.journey_provenance_reconstructed_description),
        imageVector = NsiMediaObject.GraphicContent.Image(
            res = nl.calvino.bookingdetail.R.drawable.ic_troubleshoot_reconstructed,
            contentDescription = stringResource(R.string.journey_provenance_reconstructed_title)
        ),
        primaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_reconstructed_primary_button),
            onClick = {
                manager.trackEvent(
                    "JP_primaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL)
            },
            semanticDescription = stringResource(R.string.journey_provenance_reconstructed_primary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_reconstructed_primary_button_hint)
        ),
        secondaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_reconstructed_secondary_button),
            onClick = {
                manager.trackEvent(
                    "JP_secondaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.OPEN_HELPDESK)
            },
            semanticDescription = stringResource(R.string.journey_provenance_reconstructed_secondary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_reconstructed_secondary_button_hint)
        )
    )
}

/**
 * The primary button sends OPEN_PLANNER and the secondary sends OPEN_HELPDESK, so neither closes
 * the sheet through the local handler. Both actions reach onTroubleshootButton after their event
 * is logged with the value INVALID.
 */
@Composable
private fun createInvalidMediaObject(
    onAction: (BookingDetailTroubleshootActionType) -> Unit
): NsiMediaObject {
    val manager = koinInject<AnalyticsManager>()
    val analyticsValue = "INVALID"

    return NsiMediaObject(
        title = stringResource(R.string.journey_provenance_invalid_title),
        description = stringResource(R.string.journey_provenance_invalid_description),
        imageVector = NsiMediaObject.GraphicContent.Image(
            res = nl.calvino.bookingdetail.R.drawable.ic_troubleshoot_invalid,
            contentDescription = stringResource(R.string.journey_provenance_invalid_title)
        ),
        primaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_invalid_primary_button),
            onClick = {
                manager.trackEvent(
                    "JP_primaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.OPEN_PLANNER)
            },
            semanticDescription = stringResource(R.string.journey_provenance_invalid_primary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_invalid_primary_button_hint)
        ),
        secondaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_invalid_secondary_button),
            onClick = {
                manager.trackEvent(
                    "JP_secondaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.OPEN_HELPDESK)
            },
            semanticDescription = stringResource(R.string.journey_provenance_invalid_secondary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_invalid_secondary_button_hint)
        )
    )
}

/**
 * The primary button sends BACK_TO_BOOKING_DETAIL and closes the sheet. The secondary button sends
 * OPEN_PLANNER to the caller. Both events carry the value MISSING.
 */
@Composable
private fun createMissingMediaObject(
    onAction: (BookingDetailTroubleshootActionType) -> Unit
): NsiMediaObject {
    val manager = koinInject<AnalyticsManager>()
    val analyticsValue = "MISSING"

    return NsiMediaObject(
        title = stringResource(R.string.journey_provenance_missing_title),
        description = stringResource(R.string.journey_provenance_missing_description),
        imageVector = NsiMediaObject.GraphicContent.Image(
            res = nl.calvino.bookingdetail.R.drawable.ic_troubleshoot_missing,
            contentDescription = stringResource(R.string.journey_provenance_missing_title)
        ),
        primaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_missing_primary_button),
            onClick = {
                manager.trackEvent(
                    "JP_primaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL)
            },
            semanticDescription = stringResource(R.string.journey_provenance_missing_primary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_missing_primary_button_hint)
        ),
        secondaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.journey_provenance_missing_secondary_button),
            onClick = {
                manager.trackEvent(
                    "JP_secondaryButtonAction",
                    TrackerParam("Journey Provenance", analyticsValue)
                )
                onAction(BookingDetailTroubleshootActionType.OPEN_PLANNER)
            },
            semanticDescription = stringResource(R.string.journey_provenance_missing_secondary_button_label),
            semanticLabel = stringResource(R.string.journey_provenance_missing_secondary_button_hint)
        )
    )
}

/**
 * This is the fallback for null or unlisted provenance. It injects no analytics manager and logs
 * no event. It passes only a primary button, which sends BACK_TO_BOOKING_DETAIL and so closes the
 * sheet. It reuses the invalid-provenance drawable with the default error title as its
 * description.
 */
@Composable
private fun createDefaultErrorMediaObject(
    onAction: (BookingDetailTroubleshootActionType) -> Unit
): NsiMediaObject {
    return NsiMediaObject(
        title = stringResource(R.string.troubleshoot_default_error_title),
        description = stringResource(R.string.troubleshoot_default_error_description),
        imageVector = NsiMediaObject.GraphicContent.Image(
            res = nl.calvino.bookingdetail.R.drawable.ic_troubleshoot_invalid,
            contentDescription = stringResource(R.string.troubleshoot_default_error_title)
        ),
        primaryButton = NsiMediaObject.ButtonData(
            text = stringResource(R.string.troubleshoot_default_error_primary_button),
            onClick = { onAction(BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL) },
            semanticDescription = stringResource(R.string.troubleshoot_default_error_primary_button_label),
            semanticLabel = stringResource(R.string.troubleshoot_default_error_primary_button_hint)
        )
    )
}
