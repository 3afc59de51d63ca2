package nl.ns.nessie.fundamentals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The palette that [nl.ns.nessie.theme.NesTheme.colors] reads; light unless a caller provides another. */
val LocalNesColors = staticCompositionLocalOf<NesColorTokens> { NesColorsLight }

@Composable
fun ProvideNesColors(colors: NesColorTokens, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalNesColors provides colors, content = content)
}
