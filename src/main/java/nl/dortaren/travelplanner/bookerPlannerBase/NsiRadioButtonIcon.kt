/*
 * Draws the two radio button states as 20 dp circles with a 2 dp ring.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme

/**
 * A selected radio button: a brand-coloured ring with a filled dot.
 */
@Composable
fun NsiRadioButtonIconSelected() {
    // The 5 dp padding after the border leaves a 10 dp area for the fill, so the dot sits centred
    // inside the ring.
    Box(
        Modifier
            .size(20.dp)
            .border(2.dp, NesTheme.colors.borderBrandPrimary, CircleShape)
            .padding(5.dp)
            .background(NesTheme.colors.bgBrandPrimary, CircleShape)
    )
}

/**
 * An unselected radio button: an empty ring.
 */
@Composable
fun NsiRadioButtonIconUnselected() {
    // Same size and ring width as the selected icon, so switching state doesn't shift the layout;
    // only the ring colour differs, and there is no dot.
    Box(
        Modifier
            .size(20.dp)
            .border(2.dp, NesTheme.colors.borderStrong, CircleShape)
    )
}
