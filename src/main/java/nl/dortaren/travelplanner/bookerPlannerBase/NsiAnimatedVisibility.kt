/*
 * Shows or hides content with AnimatedVisibility, sliding it up while fading in unless another
 * enter transition is passed.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * The offset lambda returns the full height, so content starts one height lower; both halves run
 * 500 ms together.
 */
private val defaultEnterTransition = slideInVertically(
    animationSpec = tween(durationMillis = 500)
) { it } + fadeIn(
    animationSpec = tween(durationMillis = 500)
)

@Composable
fun NsiAnimatedVisibility(
    show : Boolean,
    enterTransition : EnterTransition = defaultEnterTransition,
    content: @Composable() () -> Unit
) {
    AnimatedVisibility(
        visible = show, enter = enterTransition
    ) {
        content()
    }
}
