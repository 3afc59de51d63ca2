/*
 * Sets up the composition locals that carry the color tokens and dimensions, and the composables
 * that fill them. Each theme entry point installs one palette twice: first through
 * ProvideNesColors, then through ProvideNsiColors into LocalNsiColors. This way readers of the
 * base tokens and of NsiTheme.colors see the same set. NsiTheme also wraps its content in
 * MaterialTheme with default typography and nesShapes.
 */
package nl.calvino.ui_framework.common

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import nl.ns.nessie.fundamentals.ProvideNesColors
import nl.ns.nessie.theme.Dimensions
import nl.ns.nessie.theme.defaultDimensions
import nl.ns.nessie.theme.nesShapes

object NsiTheme {
    val colors: NsiColorTokens
        @Composable get() = LocalNsiColors.current

    val dimens: Dimensions
        @Composable get() = LocalAppDimensions.current
}

/**
 * Nothing in this file provides another value, so NsiTheme.dimens yields defaultDimensions unless
 * a caller overrides this local.
 */
internal val LocalAppDimensions = staticCompositionLocalOf { defaultDimensions }

/**
 * Has no default, so reading NsiTheme.colors outside ProvideNsiColors throws this error.
 */
internal val LocalNsiColors = staticCompositionLocalOf<NsiColorTokens> {
    error("No NsiColorPalette provided")
}

/**
 * Provides the [NsiColorsLightOnPrimary] colors to [content], with the receiver as scope.
 */
@Composable
fun <T> T.NsiThemeOnPrimary(content: @Composable T.() -> Unit) =
    ProvideNesColors(colors = NsiColorsLightOnPrimary) { ProvideNsiColors(NsiColorsLightOnPrimary) { content() } }

/**
 * Provides the [NsiColorsLightOnPrimary] colors to [content].
 */
@Composable
fun NsiThemeOnPrimary(content: @Composable () -> Unit) {
    ProvideNesColors(colors = NsiColorsLightOnPrimary) { ProvideNsiColors(NsiColorsLightOnPrimary) { content() } }
}

@Composable
fun ProvideNsiColors(colors: NsiColorTokens, content: @Composable () -> Unit) {
    // remember keeps the first palette passed in, so a later recomposition with a different colors
    // argument still provides the original.
    val nsColorPalette = remember { colors }
    CompositionLocalProvider(LocalNsiColors provides nsColorPalette, content = content)
}

/**
 * Theme for light mode.
 */
@Composable
fun NsiTheme(content: @Composable () -> Unit) {
    ProvideNesColors(colors = NsiColorsLight) { ProvideNsiColors(NsiColorsLight) {
        MaterialTheme(typography = Typography(), shapes = nesShapes, content = content)
    } }
}
