package nl.calvino.mobile.android.actionperspective

import androidx.compose.runtime.Composable
import nl.ns.nessie.theme.NesTheme
import nl.calvino.mobile.android.actionperspective.compose.NsiActionPerspectiveFeedback

/**
 * The feedback block below the travel-guide messages: a request on the brand background until
 * feedback is given, then the confirmation on the default background.
 */
@Composable
fun ActionPerspectiveInlineFeedback(
    isSubmitted: Boolean,
    onFeedbackRequest: () -> Unit,
) {
    val background = if (isSubmitted) {
        NesTheme.colors.bgDefault
    } else {
        NesTheme.colors.bgBrandPrimary
    }

    NsiActionPerspectiveFeedback(
        isSubmitted = isSubmitted,
        background = background,
        onFeedbackRequest = onFeedbackRequest,
    )
}
