/*
 * Shows the in-app review bottom sheet whenever the given StateFlow is true, and turns the way the
 * user closed it into an analytics event name. The composable collects visibility with lifecycle
 * awareness and builds a contact action that opens the CMS help-and-feedback URL in a custom tab.
 * On close, it counts the event and then reports whether a rating was given.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.dortaren.travelplanner.configuration.CmsConfiguration
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.android.util.WebUtil
import nl.calvino.ui_framework.components.review.NsiInAppReview
import org.koin.compose.koinInject

@Composable
fun ShowInAppReview(
    isBottomSheetVisibleState: StateFlow<Boolean>,
    onClosedWithRating: (hasProvidedRating: Boolean) -> Unit,
    preferences: Preferences = koinInject(),
) {
    val context = LocalContext.current
    val state by isBottomSheetVisibleState.collectAsStateWithLifecycle()
    // The contact URL is resolved once per preferences instance
    val openContact = remember(preferences) {
        val contactUrl = CmsConfiguration(preferences).helpAndFeedback
        { WebUtil.openCustomTab(context, contactUrl) }
    }

    NsiInAppReview(
        isBottomSheetVisible = state,
        openContact = openContact,
        onClose = { reviewState ->
            val type = InAppReviewClosingType.fromState(reviewState)
            TrackerUtil.countEvent(type.toAnalyticsEventName())
            onClosedWithRating(reviewState.hasRating)
        },
        isDebug = false,
    )
}

fun InAppReviewClosingType.toAnalyticsEventName(): String {
    // The when has no else branch and covers all four closing types, so any new type must get an
    // event name here before this compiles.
    return when (this) {
        InAppReviewClosingType.LIKE -> "General_Feedback_Like"
        InAppReviewClosingType.DISLIKE -> "General_Feedback_Dislike"
        InAppReviewClosingType.CONTACT -> "General_Feedback_Contact_Pressed"
        InAppReviewClosingType.SKIP -> "General_Feedback_Skipped"
    }
}
