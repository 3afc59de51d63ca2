/*
 * Shows a provenance warning as a sticky header on the booking detail screen. The public entry
 * point takes the booking UI state and reads the journey provenance data only when booking data is
 * present. It maps the provenance value to a message, an optional link label resource and a
 * highlight box type. That mapping feeds ProvenanceWarningHighlightBox, which calls
 * TrackScreenView, reports the alert as seen and tracks link clicks through the Koin-injected
 * analytics manager. It then draws BookingDetailStickyHeader, a full-width branded box around an
 * NsiHighlightBox.
 */
package nl.calvino.bookingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import nl.ns.nessie.theme.NesTheme
import nl.calvino.common.utils.analytics.AnalyticsManager
import nl.calvino.external.JourneyProvenance
import nl.calvino.ui_common.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_common.common.util.TrackScreenView
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_common.components.NsiHighlightBox
import nl.calvino.ui_common.components.NsiHighlightBoxType
import org.koin.compose.koinInject
import nl.dortaren.travelplanner.mytrips.bookingdetail.ProvenanceWarningDetails

@Composable
fun ProvenanceWarningHighlightBox(
    message: String,
    linkText: String?,
    type: NsiHighlightBoxType,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit
) {
    // The manager is resolved from Koin during composition and is used only inside the link click
    // lambda below.
    val analyticsManager = koinInject<AnalyticsManager>()
    TrackScreenView("JP_warning")
    // Keyed on message, so the seen callback runs when the box first enters composition and again
    // whenever the message text changes, not on every recomposition.
    LaunchedEffect(message) {
        onUserHasSeenBookingAlert()
    }
    // The analytics event is sent before the caller's callback, so each link click is tracked even
    // if the callback navigates away.
    BookingDetailStickyHeader(type = type,
        message = message,
        linkText = linkText,
        onLinkClick = {
            analyticsManager.trackEvent("JP_warning_action_button")
            onProvenanceLinkClick()
        })
}

/**
 * Compares calendar dates only. The date comes from toLocalDate on the OffsetDateTime, in its own
 * offset, and today comes from the device clock. For example, with today on 10 May and an update
 * on 8 May, the earlier branch formats "08 May" with the default locale. Null and future dates
 * fall back to the generic title.
 */
@Composable
private fun getReconstructedTitle(time: OffsetDateTime?): String {
    val today = LocalDate.now()
    val lastUpdated = time?.toLocalDate()
    return when {
        lastUpdated == null -> stringResource(R.string.journey_provenance_reconstructed_notification_title)
        today.isEqual(lastUpdated) -> stringResource(
            R.string.journey_provenance_reconstructed_notification_title_today,
        )

        today.minusDays(1).isEqual(lastUpdated) -> stringResource(
            R.string.journey_provenance_reconstructed_notification_title_yesterday,
        )

        today.isAfter(lastUpdated) -> stringResource(
            R.string.journey_provenance_reconstructed_notification_title_earlier,
            lastUpdated.format(DateTimeFormatter.ofPattern("dd MMMM")),
        )

        else -> stringResource(R.string.journey_provenance_reconstructed_notification_title)
    }
}

@Composable
fun BookingDetailStickyProvenanceHeader(
    bookingUIState: BookingDetailUiState,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit
) {
    // Nothing is drawn while bookingData is null.
    bookingUIState.bookingData?.let {
        BookingDetailStickyProvenanceHeader(
            it.journeyData.currentJourneyProvenanceState,
            onProvenanceLinkClick,
            onUserHasSeenBookingAlert
        )
    }
}

@Composable
private fun BookingDetailStickyProvenanceHeader(
    data: BookingDetailJourneyProvenanceData,
    onProvenanceLinkClick: () -> Unit = {},
    onUserHasSeenBookingAlert: () -> Unit = {}
) {
    // When the data says no warning is needed, the composable emits nothing and none of the
    // callbacks or tracking below run.
    if (!data.getShouldShowProvenanceWarning()) return

    val provenance = data.provenance

    // Link labels are kept as string resource ids and resolved at the call below. Any provenance
    // value not matched explicitly gets the ERROR type and no link.
    val info = when (provenance) {
        // ORIGINAL and RECONSTRUCTED share the date-dependent title and the same button label.
        JourneyProvenance.ORIGINAL, JourneyProvenance.RECONSTRUCTED -> ProvenanceWarningDetails(
            message = getReconstructedTitle(data.lastUpdate),
            linkText = R.string.journey_provenance_reconstructed_notification_button,
            type = NsiHighlightBoxType.INFORMATIVE
        )

        JourneyProvenance.INVALID -> ProvenanceWarningDetails(
            message = stringResource(R.string.journey_provenance_invalid_notification_title),
            linkText = R.string.journey_provenance_invalid_notification_button,
            type = NsiHighlightBoxType.INFORMATIVE
        )

        JourneyProvenance.MISSING -> ProvenanceWarningDetails(
            message = stringResource(R.string.journey_provenance_missing_notification_title),
            linkText = R.string.journey_provenance_missing_notification_button,
            type = NsiHighlightBoxType.INFORMATIVE
        )

        else -> ProvenanceWarningDetails(
            message = stringResource(R.string.journey_provenance_not_set_notification_title),
            linkText = null,
            type = NsiHighlightBoxType.ERROR
        )
    }

    // A null resource id stays null, so the highlight box receives no link label for the else
    // branch.
    ProvenanceWarningHighlightBox(
        message = info.message,
        linkText = info.linkText?.let { stringResource(it) },
        type = info.type,
        onProvenanceLinkClick = onProvenanceLinkClick,
        onUserHasSeenBookingAlert = onUserHasSeenBookingAlert
    )
}

@Composable
internal fun BookingDetailStickyHeader(
    type: NsiHighlightBoxType,
    message: String,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null
) {
    // The brand-coloured box with spacing_4 padding sits behind the highlight box and fills the
    // full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(NsiTheme.colors.bgBrandPrimary)
            .padding(NesTheme.dimens.spacing_4),
    ) {
        NsiHighlightBox(type = type, message = message, linkText = linkText, onLinkClick = onLinkClick)
    }
}

@Preview
@Composable
fun BookingDetailStickyInfoHeaderPreview_Info() =
    PreviewContainer {
        BookingDetailStickyProvenanceHeader(
            bookingUIState = BookingDetailUiState(
                bookingData = aTestBookingData(
                    hasExpectedChanges = false,
                    availableTickets = aTestAvailableTickets(),
                ),
            ),
            onProvenanceLinkClick = {},
            onUserHasSeenBookingAlert = {},
        )
    }

@Preview
@Composable
fun BookingDetailStickyInfoHeaderPreview_Error() =
    PreviewContainer {
        // The header reads only bookingData from the state, so copy(showError = true) does not
        // change what this preview renders compared with the info preview.
        BookingDetailStickyProvenanceHeader(
            bookingUIState = BookingDetailUiState(
                bookingData = aTestBookingData(
                    hasExpectedChanges = false,
                    availableTickets = aTestAvailableTickets(),
                ),
            ).copy(showError = true),
            onProvenanceLinkClick = {},
            onUserHasSeenBookingAlert = {},
        )
    }
