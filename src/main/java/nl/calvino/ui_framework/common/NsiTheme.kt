package nl.calvino.ui_framework.common

import androidx.compose.runtime.Composable
import nl.ns.nessie.theme.Dimensions

/**
 * Composable getters can only be read during composition and return the nearest provided local
 * value.
 */
object NsiTheme {
    val colors: NsiColorTokens
        @Composable get() = LocalNsiColors.current

    val dimens: Dimensions
        @Composable get() = LocalAppDimensions.current
}
