/*
 * Draws a horizontal row of star icons for a rating and reports taps back to the caller. The
 * incoming rating is animated as an integer, and each star is filled or outlined by comparing its
 * position with that animated value. Tapping any star sends its 1-based value to the callback. The
 * callback does not change the displayed rating; the caller must pass a new rating in. A preview
 * shows the empty state.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.fundamentals.NesColor
import nl.dortaren.travelplanner.R
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * A rating bar that supports rating by tapping the stars.
 * The stars are not being highlighted. 
 *
 * @param modifier modifier for the component
 * @param rating current rating
 * @param stars max rating value
 * @param outlinedColor color used for star-outline
 * @param onRatingClicked triggered when a rating is tapped
 */
@Composable
public fun NsiRating(
    modifier: Modifier = Modifier,
    rating: Int,
    stars: Int = 5,
    outlinedColor: Color = NesColor.gray400,
    onRatingClicked: (rating: Int) -> Unit = {}
) {
    // Animates through whole numbers over the tween, so a change from 1 to 4 fills stars 2, 3 and
    // 4 one after another.
    val animatedRating by animateIntAsState(
        targetValue = rating,
        animationSpec = tween(ANIMATION_DURATION)
    )

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Positions are 0-based, and a star is filled when its position is below the animated
        // value: rating 3 fills positions 0, 1 and 2. A rating of 0 fills none, and a rating above
        // stars fills all of them.
        for (position in 0 until stars) {
            val isSelected = position < animatedRating
            val resourceId =
                if (isSelected) R.drawable.ic_nes_star_filled
                else R.drawable.ic_nes_star_outline
            val tint =
                if (isSelected) NesColor.yellow
                else outlinedColor

            val icon = painterResource(resourceId)
            // Passes the star's 1-based number and the total star count as format arguments.
            val description = stringResource(
                id = nl.calvino.components.R.string.feedback_star_content_description,
                position + 1,
                stars
            )
            // Each star gets its own source, kept across recompositions; combined with a null
            // indication, taps show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1f) splits the row's full width equally among the stars.
            Icon(
                painter = icon,
                contentDescription = description,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onRatingClicked(position + 1) }
                    ),
                tint = tint
            )
        }
    }
}

/**
 * Animation length in milliseconds, used by the tween above.
 */
private const val ANIMATION_DURATION = 200

@Preview
@Composable
fun RatingPreviewDisabled() {
    PreviewContainer {
        // Shows five outlined stars, the default count, with none filled.
        NsiRating(rating = 0)
    }
}
