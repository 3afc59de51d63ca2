/*
 * Draws a horizontal divider whose look is picked by its type. The only type draws a 1dp line in
 * the theme's border colour.
 */
package nl.ns.nessie.components.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme

/**
 * The companion's lowercase `default` returns the same value as Default.
 */
enum class NesDividerType {
    Default;

    companion object {
        val default get() = Default
    }
}

/** A 1dp horizontal line in the theme's border colour. */
@Composable
fun NesDivider(type: NesDividerType = NesDividerType.Default, modifier: Modifier = Modifier) {
    // The when over the enum is exhaustive, so adding a type makes this fail to compile until it
    // gets a branch.
    when (type) {
        NesDividerType.Default -> Divider(modifier = modifier, color = NesTheme.colors.borderDefault, thickness = 1.dp)
    }
}
