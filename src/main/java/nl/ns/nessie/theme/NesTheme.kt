package nl.ns.nessie.theme

import androidx.compose.runtime.Composable
import nl.ns.nessie.fundamentals.LocalNesColors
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
