/*
 * Wraps preview content in NsiTheme and a top-start Box, in three variants: bare, on the theme's
 * default background, and on that background with 8 dp rounded corners.
 */
package nl.calvino.ui_framework.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme

@Composable
fun PreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier is used as given, so no background is drawn.
    NsiTheme {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}

@Composable
fun PreviewBackgroundContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    NsiTheme {
        // The background comes before the caller's modifier, so caller padding falls inside the
        // coloured area.
        Box(
            modifier = Modifier
                .background(NesTheme.colors.bgDefault)
                .then(modifier),
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}

@Composable
fun PreviewBackgroundRoundedContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    NsiTheme {
        // Only the background takes the rounded shape; content is not clipped to it.
        Box(
            modifier = Modifier
                .background(NesTheme.colors.bgDefault, shape = RoundedCornerShape(8.dp))
                .then(modifier),
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}
