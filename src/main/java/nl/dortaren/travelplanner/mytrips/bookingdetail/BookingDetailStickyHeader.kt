/*
 * Renders a banner for the booking detail screen: a full-width brand-colored strip holding a
 * rounded card with an icon, a bold message and an optional underlined link.
 * BookingDetailStickyProvenanceHeader reads a booking UI state and goes on only for a Success
 * state whose journey state needs the user's attention. It maps that journey state to message and
 * link string resources, a severity type and an analytics name, then hands them to
 * ProvenanceWarning. ProvenanceWarning reports a screen view and marks the alert as seen when it
 * is composed, and it wraps the link callback so an event is counted before the caller's handler
 * runs. Two previews show the informative and error looks.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.OffsetDateTime
import nl.ns.nessie.components.image.NesIcon
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.shared.JourneyState
import nl.dortaren.travelplanner.shared.isAlertToBeSeenByUser
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The link line appears only when linkText is non-null, so onLinkClick alone draws nothing. A link
 * with no callback is still clickable but does nothing.
 */
@Composable
fun BookingDetailStickyHeader(
    bookingDetailStickyType: BookingDetailStickyType,
    message: String,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    // The outer box's brand background plus its padding forms the colored frame around the inner
    // card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(NsiTheme.colors.bgBrandPrimary)
            .padding(NesTheme.dimens.spacing4),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before background so the default background gets the rounded corners. Padding
        // after background insets the content inside the card, with slightly more space on top
        // than on the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(NsiTheme.colors.bgDefault)
                .padding(horizontal = NesTheme.dimens.spacing4)
                .padding(top = NesTheme.dimens.spacing3, bottom = NesTheme.dimens.spacing2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the message both take the type's color, so the type alone sets the
            // severity look.
            NesIcon(icon = bookingDetailStickyType.icon, color = bookingDetailStickyType.color)
            Column(
                modifier = Modifier.padding(start = NesTheme.dimens.spacing4),
            ) {
                NesText(text = message, style = NsiTypography.textBoldSm, color = bookingDetailStickyType.color)
                linkText?.let {
                    NesText(
                        text = it,
                        style = NsiTypography.textSm,
                        textDecoration = TextDecoration.Underline,
                        color = NsiTheme.colors.textCtaDefault,
                        modifier = Modifier.clickable(onClick = { onLinkClick?.invoke() }),
                    )
                }
            }
        }
    }
}

// region Journey Provenance
@Composable
fun ProvenanceWarning(
    message: String,
    linkText: String?,
    analyticsName: String,
    bookingDetailStickyType: BookingDetailStickyType,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit,
) {
    // Both calls run once per warning shown.
    val context = LocalContext.current
    // Keyed on analyticsName, this runs when the warning first enters composition and again only
    // if the name changes, not on every recomposition.
    LaunchedEffect(analyticsName) {
        // The screen name is the same for every warning kind; analyticsName only reaches the click
        // event.
        TrackerUtil.countScreenName(context, "journey_provenance_warning")
        onUserHasSeenBookingAlert()
    }

    // The click wrapper counts the event first and then runs the caller's handler, so tracking
    // happens even if the handler navigates away.
    BookingDetailStickyHeader(
        bookingDetailStickyType = bookingDetailStickyType,
        message = message,
        linkText = linkText,
        onLinkClick = {
            TrackerUtil.countEvent(
                event = "journey_provenance_warning_action_button",
                TrackerParam("Journey Provenance", analyticsName),
            )
            onProvenanceLinkClick.invoke()
        },
    )
}

/**
 * Returns a string resource id by comparing today's date in the system default zone with the local
 * date of the update in its own offset. An update dated today gives the today title and one dated
 * the day before gives the yesterday title. Two or more days back, or any date after today, gives
 * the generic title, because both remaining branches return the same id.
 */
private fun getReconstructedTitle(journeyLastUpdate: OffsetDateTime): Int {
    val today: LocalDate = LocalDate.now()

    return if (today.isEqual(journeyLastUpdate.toLocalDate())) {
        R.string.journey_provenance_reconstructed_notification_title_today
    } else if (today.minusDays(1).isEqual(journeyLastUpdate.toLocalDate())) {
        R.string.journey_provenance_reconstructed_notification_title_yesterday
    } else if (today.isAfter(journeyLastUpdate.toLocalDate())) {
        // journeyLastUpdate is more than one day before today
        R.string.journey_provenance_reconstructed_notification_title
    } else {
        // journeyLastUpdate is after today
        R.string.journey_provenance_reconstructed_notification_title
    }
}

@Composable
fun BookingDetailStickyProvenanceHeader(
    bookingUIState: BookingDetailBookingUIState,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit,
) {
    // Any state other than Success renders nothing.
    if (bookingUIState !is BookingDetailBookingUIState.Success) return

    // If the user does not have to be notified => exit
    if (!bookingUIState.journeyState.isAlertToBeSeenByUser()) return

    // Groups the four values each journey state needs, so that a single call site below resolves
    // the strings and shows the warning.
    data class ProvenanceWarningDetails(
        @StringRes val message: Int,
        @StringRes val linkText: Int,
        val type: BookingDetailStickyType,
        val analyticsName: String,
    )

    // InvalidWithLastUpdate is matched by type and InvalidWithoutLastUpdate by equality, and both
    // give the same invalid warning. Missing, NotSet and Unavailable are errors too. The two
    // unseen-change states are informative, and their title depends on the date of the last
    // update.
    val provenanceWarningDetails: ProvenanceWarningDetails? = when (val journeyState = bookingUIState.journeyState) {
        is JourneyState.InvalidWithLastUpdate, JourneyState.InvalidWithoutLastUpdate -> ProvenanceWarningDetails(
            message = R.string.journey_provenance_invalid_notification_title,
            linkText = R.string.journey_provenance_invalid_notification_button,
            type = BookingDetailStickyType.ERROR,
            analyticsName = "JourneyProvenanceWarning-Invalid",
        )

        JourneyState.Missing -> ProvenanceWarningDetails(
            message = R.string.journey_provenance_missing_notification_title,
            linkText = R.string.journey_provenance_missing_notification_button,
            type = BookingDetailStickyType.ERROR,
            analyticsName = "JourneyProvenanceWarning-Missing",
        )

        JourneyState.NotSet, JourneyState.Unavailable -> ProvenanceWarningDetails(
            message = R.string.troubleshoot_default_error_title,
            linkText = R.string.journey_provenance_error_notification_button,
            type = BookingDetailStickyType.ERROR,
            analyticsName = "JourneyProvenanceWarning-Error",
        )

        is JourneyState.OriginalUnseenChange -> ProvenanceWarningDetails(
            message = getReconstructedTitle(journeyState.journeyLastUpdate),
            linkText = R.string.journey_provenance_reconstructed_notification_button,
            type = BookingDetailStickyType.INFORMATIVE,
            analyticsName = "JourneyProvenanceWarning-Original",
        )

        is JourneyState.ReconstructedUnseenChange -> ProvenanceWarningDetails(
            message = getReconstructedTitle(journeyState.journeyLastUpdate),
            linkText = R.string.journey_provenance_reconstructed_notification_button,
            type = BookingDetailStickyType.INFORMATIVE,
            analyticsName = "JourneyProvenanceWarning-Reconstructed",
        )

        /**
         * Unknown is logged as a warning and shows nothing.
         */
        JourneyState.Unknown -> {
            Log.w("ProvenanceWarning", "Unknown JourneyUIState!")
            null
        }

        else -> null
    }

    // A null here means nothing is composed, so neither the screen count nor
    // onUserHasSeenBookingAlert runs.
    if (provenanceWarningDetails != null) {
        ProvenanceWarning(
            message = stringResource(id = provenanceWarningDetails.message),
            linkText = stringResource(id = provenanceWarningDetails.linkText),
            bookingDetailStickyType = provenanceWarningDetails.type,
            analyticsName = provenanceWarningDetails.analyticsName,
            onProvenanceLinkClick = onProvenanceLinkClick,
            onUserHasSeenBookingAlert = onUserHasSeenBookingAlert,
        )
    }
}
// endregion

@Preview
@Composable
fun BookingDetailStickyInfoHeaderPreview_Info() {
    // Shows the informative look with no link line.
    PreviewContainer {
        BookingDetailStickyHeader(
            bookingDetailStickyType = BookingDetailStickyType.INFORMATIVE,
            message = "Informative Alert",
        )
    }
}

@Preview
@Composable
fun BookingDetailStickyInfoHeaderPreview_Error() {
    PreviewContainer {
        // Shows the error look with a link but no click callback, so tapping the link does
        // nothing.
        BookingDetailStickyHeader(
            bookingDetailStickyType = BookingDetailStickyType.ERROR,
            message = "Error alert",
            linkText = "Opnieuw laden",
        )
    }
}
