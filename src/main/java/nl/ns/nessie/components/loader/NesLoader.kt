/*
 * Shows Material's indeterminate circular spinner tinted with the call-to-action colour. Its size
 * comes from the modifier or Material's default.
 */
package nl.ns.nessie.components.loader

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.ns.nessie.theme.NesTheme

/** An indeterminate spinner. */
@Composable
fun NesLoader(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = NesTheme.colors.bgCtaDefault)
}
