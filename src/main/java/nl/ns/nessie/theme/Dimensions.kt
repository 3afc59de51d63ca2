/*
 * Holds the theme's spacing steps, derived from one grid size, and its corner shapes.
 */
package nl.ns.nessie.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing steps on a 4dp grid: spacing_N (and spacingN) is N times 4dp. */
class Dimensions(private val grid: Dp = 4.dp) {
    /**
     * Each getter multiplies grid again on every read, so a Dimensions built with another grid
     * scales every step; with the 4dp default, spacing_12 is 48dp.
     */
    val spacing_1 get() = grid
    val spacing_2 get() = grid * 2
    val spacing_3 get() = grid * 3
    val spacing_4 get() = grid * 4
    val spacing_5 get() = grid * 5
    val spacing_6 get() = grid * 6
    val spacing_8 get() = grid * 8
    val spacing_12 get() = grid * 12
    val spacing_14 get() = grid * 14
    val spacing_16 get() = grid * 16
    /**
     * The names without an underscore are aliases of the matching steps; only steps 1, 2, 3, 4 and
     * 8 have one.
     */
    val spacing1 get() = spacing_1
    val spacing2 get() = spacing_2
    val spacing3 get() = spacing_3
    val spacing4 get() = spacing_4
    val spacing8 get() = spacing_8
}

/**
 * NesTheme.dimens returns this one shared 4dp instance.
 */
val defaultDimensions = Dimensions()

/**
 * Corner radii of 4, 8 and 16dp; NesTheme passes these to MaterialTheme, and components also read
 * nesShapes.medium directly.
 */
val nesShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)
