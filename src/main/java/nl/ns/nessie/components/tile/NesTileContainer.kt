/*
 * Draws a tile as a Material Card in the elevated background colour with the medium 8dp rounded
 * shape, adding a 1dp border in the default border colour only when hasBorder is set.
 */
package nl.ns.nessie.components.tile

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.theme.nesShapes

/** A rounded tile, raised by [elevation] and optionally outlined, around [content]. */
@Composable
fun NesTileContainer(
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    elevation: Dp = NesLayout.elevationLg,
    content: @Composable () -> Unit,
) {
    // Elevation defaults to 8dp; with elevation 0 and no border, only the background colour sets
    // the tile apart.
    Card(
        modifier = modifier,
        shape = nesShapes.medium,
        backgroundColor = NesTheme.colors.bgElevated,
        border = if (hasBorder) BorderStroke(1.dp, NesTheme.colors.borderDefault) else null,
        elevation = elevation,
        content = content,
    )
}
