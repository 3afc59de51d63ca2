package nl.ns.nessie.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import nl.ns.nessie.fundamentals.LocalNesColors
import nl.ns.nessie.fundamentals.NesColorsLight
import nl.ns.nessie.fundamentals.ProvideNesColors
import nl.ns.nessie.fundamentals.NesColorTokens
import nl.ns.nessie.typography.NesTypography

/** The design system's current colours, dimensions and text styles. */
object NesTheme {
    val colors: NesColorTokens
        @Composable get() = LocalNesColors.current

    val dimens: Dimensions
        get() = defaultDimensions

    val typography: NesTypography
        get() = NesTypography
}

/** Gives [content] the light palette and the design system's shapes. */
@Composable
fun NesTheme(content: @Composable () -> Unit) {
    ProvideNesColors(colors = NesColorsLight) {
        MaterialTheme(shapes = nesShapes, content = content)
    }
}
