package nl.ns.nessie.fundamentals

import androidx.compose.ui.unit.dp

/** Spacing steps of the design system's 4dp grid, and its elevations. */
object NesLayout {
    val spacing1 = 4.dp
    val spacing2 = 8.dp
    val spacing3 = 12.dp
    val spacing4 = 16.dp
    val spacing5 = 20.dp
    val spacing6 = 24.dp
    val spacing8 = 32.dp
    val spacing10 = 40.dp
    val elevationLg = 8.dp
}
