/*
 * Renders a full-screen troubleshooting page for a booking whose journey state needs explaining.
 * The booking UI state flow is collected, and once it is a Success, the journey state is sorted
 * into one of four cases: unseen change (original or reconstructed), missing, invalid, or a
 * fallback. The same case picks both the top-bar title and the media object shown below it. The
 * builder functions resolve string resources and wrap button taps so that a journey-provenance
 * event is counted before the caller's callback receives the action type. All navigation is left
 * to onTroubleshootButton.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTopAppBar
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailBookingUIState
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTroubleshootActionType
import nl.dortaren.travelplanner.shared.JourneyState
import nl.dortaren.travelplanner.shared.isInvalid
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.external.JourneyProvenance
import nl.calvino.ui_framework.components.mediaview.NsiMediaObject
import nl.calvino.ui_framework.components.mediaview.NsiMediaView

@Composable
private fun createButtonData(
    @StringRes textId: Int,
    actionType: BookingDetailTroubleshootActionType,
    @StringRes labelId: Int,
    @StringRes hintId: Int,
    analyticsEvent: String,
    analyticsParamValue: String,
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit,
): NsiMediaObject.ButtonData {
    // The three strings are resolved now, during composition, while the action lambda captures
    // only plain values. For example, the invalid page's secondary button counts
    // "journey_provenance_secondaryButtonAction" with INVALID's value, then sends OPEN_HELPDESK.
    return NsiMediaObject.ButtonData(
        text = stringResource(textId),
        action = {
            TrackerUtil.countEvent(
                analyticsEvent,
                TrackerParam("Journey Provenance", analyticsParamValue),
            )
            onTroubleshootButton(actionType)
        },
        contentDescription = stringResource(labelId),
        hint = stringResource(hintId),
    )
}

/**
 * Shared layout for the three provenance cases: a title, a description, an image icon, and two
 * buttons built by createButtonData.
 */
@Composable
private fun createMediaObject(
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    @DrawableRes iconId: Int,
    primaryButton: NsiMediaObject.ButtonData,
    secondaryButton: NsiMediaObject.ButtonData,
): NsiMediaObject {
    // The title string doubles as the image's content description, so accessibility services
    // announce the icon with the same text as the heading.
    return NsiMediaObject(
        title = stringResource(titleId),
        description = stringResource(descriptionId),
        mediaItem = NsiMediaObject.GraphicContent.Image(
            imageResourceId = iconId,
            contentDescription = stringResource(titleId),
        ),
        primaryButtonData = primaryButton,
        secondaryButtonData = secondaryButton,
    )
}

/**
 * Page for a journey with an unseen change. The primary button returns to the booking detail and
 * the secondary opens the helpdesk; both are tracked with RECONSTRUCTED's value.
 */
@Composable
private fun ReconstructedTroubleshootMediaObject(
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit = {},
): NsiMediaObject {
    return createMediaObject(
        titleId = R.string.journey_provenance_reconstructed_title,
        descriptionId = R.string.journey_provenance_reconstructed_description,
        iconId = nl.dortaren.travelplanner.R.drawable.ic_troubleshoot_info,
        primaryButton = createButtonData(
            textId = R.string.journey_provenance_reconstructed_primary_button,
            actionType = BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL,
            labelId = R.string.journey_provenance_reconstructed_primary_button_label,
            hintId = R.string.journey_provenance_reconstructed_primary_button_hint,
            analyticsEvent = "journey_provenance_primaryButtonAction",
            analyticsParamValue = JourneyProvenance.RECONSTRUCTED.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
        secondaryButton = createButtonData(
            textId = R.string.journey_provenance_reconstructed_secondary_button,
            actionType = BookingDetailTroubleshootActionType.OPEN_HELPDESK,
            labelId = R.string.journey_provenance_reconstructed_secondary_button_label,
            hintId = R.string.journey_provenance_reconstructed_secondary_button_hint,
            analyticsEvent = "journey_provenance_secondaryButtonAction",
            analyticsParamValue = JourneyProvenance.RECONSTRUCTED.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
    )
}

/**
 * Page for an invalid journey. Unlike the unseen-change and missing pages, it has no default
 * callback, so the caller must pass one. The primary button opens the planner and the secondary
 * opens the helpdesk; both are tracked with INVALID's value.
 */
@Composable
private fun getInvalidTroubleshootMediaObject(
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit,
): NsiMediaObject {
    return createMediaObject(
        titleId = R.string.journey_provenance_invalid_title,
        descriptionId = R.string.journey_provenance_invalid_description,
        iconId = nl.dortaren.travelplanner.R.drawable.ic_troubleshoot_error,
        primaryButton = createButtonData(
            textId = R.string.journey_provenance_invalid_primary_button,
            actionType = BookingDetailTroubleshootActionType.OPEN_PLANNER,
            labelId = R.string.journey_provenance_invalid_primary_button_label,
            hintId = R.string.journey_provenance_invalid_primary_button_hint,
            analyticsEvent = "journey_provenance_primaryButtonAction",
            analyticsParamValue = JourneyProvenance.INVALID.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
        secondaryButton = createButtonData(
            textId = R.string.journey_provenance_invalid_secondary_button,
            actionType = BookingDetailTroubleshootActionType.OPEN_HELPDESK,
            labelId = R.string.journey_provenance_invalid_secondary_button_label,
            hintId = R.string.journey_provenance_invalid_secondary_button_hint,
            analyticsEvent = "journey_provenance_secondaryButtonAction",
            analyticsParamValue = JourneyProvenance.INVALID.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
    )
}

/**
 * Page for a missing journey. The primary button goes back to the booking detail and the secondary
 * opens the planner; both are tracked with MISSING's value.
 */
@Composable
private fun MissingTroubleshootMediaObject(
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit = {},
): NsiMediaObject {
    return createMediaObject(
        titleId = R.string.journey_provenance_missing_title,
        descriptionId = R.string.journey_provenance_missing_description,
        iconId = nl.dortaren.travelplanner.R.drawable.ic_troubleshoot_info,
        primaryButton = createButtonData(
            textId = R.string.journey_provenance_missing_primary_button,
            actionType = BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL,
            labelId = R.string.journey_provenance_missing_primary_button_label,
            hintId = R.string.journey_provenance_missing_primary_button_hint,
            analyticsEvent = "journey_provenance_primaryButtonAction",
            analyticsParamValue = JourneyProvenance.MISSING.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
        secondaryButton = createButtonData(
            textId = R.string.journey_provenance_missing_secondary_button,
            actionType = BookingDetailTroubleshootActionType.OPEN_PLANNER,
            labelId = R.string.journey_provenance_missing_secondary_button_label,
            hintId = R.string.journey_provenance_missing_secondary_button_hint,
            analyticsEvent = "journey_provenance_secondaryButtonAction",
            analyticsParamValue = JourneyProvenance.MISSING.value,
            onTroubleshootButton = onTroubleshootButton,
        ),
    )
}

/**
 * Fallback for any journey state not matched by the three provenance cases. It is built directly
 * rather than through createMediaObject because it has only a primary button. Its tap sends
 * BACK_TO_BOOKING_DETAIL without counting a tracker event.
 */
@Composable
private fun SomethingWentWrongMediaObject(
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit = {},
): NsiMediaObject {
    return NsiMediaObject(
        title = stringResource(R.string.troubleshoot_default_error_title),
        description = stringResource(R.string.troubleshoot_default_error_description),
        mediaItem = NsiMediaObject.GraphicContent.Image(
            imageResourceId = nl.dortaren.travelplanner.R.drawable.ic_troubleshoot_error,
            contentDescription = stringResource(R.string.troubleshoot_default_error_title),
        ),
        primaryButtonData = NsiMediaObject.ButtonData(
            text = stringResource(R.string.troubleshoot_default_error_primary_button),
            action = {
                onTroubleshootButton(BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL)
            },
            contentDescription = stringResource(R.string.troubleshoot_default_error_primary_button_label),
            hint = stringResource(R.string.troubleshoot_default_error_primary_button_hint),
        ),
    )
}

/**
 * The page never navigates by itself. Every button and the close icon report a
 * BookingDetailTroubleshootActionType through onTroubleshootButton, which does nothing unless the
 * caller supplies a handler.
 */
@Composable
fun BookingDetailTroubleshootPage(
    bookingUIStateFlow: StateFlow<BookingDetailBookingUIState>,
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit = {},
) {
    // Collection follows the lifecycle, so the flow is observed only while the owner is at least
    // started, and each new value recomposes the page. While the state is not a Success, the early
    // return below leaves the page empty until a later value arrives.
    val uiState by bookingUIStateFlow.collectAsStateWithLifecycle()
    // Nothing is shown until a successful state with a journey state is available
    val journeyState = (uiState as? BookingDetailBookingUIState.Success)?.journeyState ?: return

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Scaffold(
            topBar = {
                val appBarTitle = when {
                    // These title conditions mirror the body's when below, in the same order, so
                    // each case gets its matching title. Changing one list without the other would
                    // put one case's title over another case's body. Both unseen-change variants
                    // share the reconstructed title.
                    journeyState is JourneyState.OriginalUnseenChange ||
                        journeyState is JourneyState.ReconstructedUnseenChange ->
                        stringResource(R.string.journey_provenance_reconstructed_navigation_title)
                    journeyState is JourneyState.Missing ->
                        stringResource(R.string.journey_provenance_missing_navigation_title)
                    // isInvalid is checked only after the explicit type checks, so a state
                    // matching an earlier branch never reaches it. Anything left over falls back
                    // to the default error title.
                    journeyState.isInvalid() ->
                        stringResource(R.string.journey_provenance_invalid_navigation_title)
                    else ->
                        stringResource(R.string.troubleshoot_default_error_title)
                }

                NsiTopAppBar(
                    title = appBarTitle,
                    showCloseButton = true,
                    onCloseClicked = {
                        onTroubleshootButton(BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL)
                    },
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = paddingValues.calculateBottomPadding()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Chooses the page body from the same ordered conditions as the title, and the
                    // first matching branch wins.
                    val mediaObject = when {
                        // OriginalUnseenChange and ReconstructedUnseenChange share one page, so
                        // both report RECONSTRUCTED's value to the tracker rather than separate
                        // values.
                        journeyState is JourneyState.OriginalUnseenChange ||
                            journeyState is JourneyState.ReconstructedUnseenChange ->
                            ReconstructedTroubleshootMediaObject(
                                onTroubleshootButton = onTroubleshootButton,
                            )
                        // Missing is tested before isInvalid, so a Missing state shows the missing
                        // page even if isInvalid would also hold for it.
                        journeyState is JourneyState.Missing ->
                            MissingTroubleshootMediaObject(
                                onTroubleshootButton = onTroubleshootButton,
                            )
                        // Any state not caught above for which isInvalid holds gets the invalid
                        // page. Every other state falls through to the fallback page, which has a
                        // single button.
                        journeyState.isInvalid() ->
                            getInvalidTroubleshootMediaObject(
                                onTroubleshootButton = onTroubleshootButton,
                            )
                        else ->
                            SomethingWentWrongMediaObject(
                                onTroubleshootButton = onTroubleshootButton,
                            )
                    }
                    // The chosen object is rendered as is, and its button actions, wired to
                    // onTroubleshootButton, are the page's only way to report user choices to the
                    // caller.
                    NsiMediaView(mediaObject = mediaObject)
                }
            },
        )
    }
}
