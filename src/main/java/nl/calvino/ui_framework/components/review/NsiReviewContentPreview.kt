/*
 * Renders NsiReviewContent in a design-time preview driven by a local state holder instead of the
 * view model. The object's callbacks rewrite that state directly, so a rating click switches the
 * shown state and dismissing or contacting returns it to Idle.
 */
package nl.calvino.ui_framework.components.review

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun NsiReviewContentPreview() {
    // remember keeps the state across recompositions, and each assignment below redraws the
    // content.
    var state by remember {
        mutableStateOf<NsiReviewState>(NsiReviewState.Idle)
    }

    val actions = object : NsiReviewContentActions {
        override fun onGoodRatingClosed() {
            state = NsiReviewState.Idle
        }

        override fun onBadRatingClosed() {
            state = NsiReviewState.Idle
        }

        // Closing only logs, so the shown state is left as it is.
        override fun onClose() {
            println("Review closed")
        }

        override fun onContactUs() {
            state = NsiReviewState.Idle
        }

        override fun onGoodRatingClicked() {
            state = NsiReviewState.GoodRating
        }

        override fun onBadRatingClicked() {
            // The contact flag starts false, matching a first bad rating in the view model.
            state = NsiReviewState.BadRating(shouldOpenContact = false)
        }
    }

    NsiReviewContent(
        modifier = Modifier.background(Color.White),
        reviewState = state,
        actions = actions
    )
}
