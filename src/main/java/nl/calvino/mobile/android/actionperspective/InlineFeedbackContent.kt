/*
 * Renders the inline feedback prompt. Its background depends on whether feedback was already
 * submitted, and feedback requests go to the fragment's view model.
 */
package nl.calvino.mobile.android.actionperspective

import androidx.compose.runtime.Composable
import nl.ns.nessie.theme.NesTheme
import nl.calvino.mobile.android.actionperspective.compose.NsiActionPerspectiveFeedback

class InlineFeedbackContent(
    private val isSubmitted: Boolean,
    private val fragment: ActionPerspectiveFragment,
) {

    @Composable
    operator fun invoke() {
        // Submitted feedback gets the default background, and unsubmitted feedback gets the brand
        // primary background.
        val bgDefault = if (isSubmitted) {
            NesTheme.colors.bgDefault
        } else {
            NesTheme.colors.bgBrandPrimary
        }

        NsiActionPerspectiveFeedback(
            isSubmitted = isSubmitted,
            background = bgDefault,
            onFeedbackRequest = fragment.viewModel::onFeedbackRequest,
        )
    }
}
