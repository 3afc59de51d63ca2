/*
 * Draws a full-width bar with a 56dp row holding, from start to end, an optional back arrow, the
 * title, the caller's action slot and an optional close button, and an optional 1dp line in the
 * border colour under the row. Each button appears only when its flag or callback asks for it, so
 * a bar with none of them shows just the title. The title slot takes `title` when given and falls
 * back to `displayTitle`. With neither, the title area stays empty but still takes the spare
 * width.
 */
package nl.ns.nessie.components.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme

/**
 * A top bar: an optional back button (showNavigationIcon), the title, an optional action and an
 * optional close button (onClickClose), with an optional line under it. Callers name the title
 * `title` or `displayTitle`.
 */
@Composable
fun NesTopAppBar(
    title: (@Composable () -> Unit)? = null,
    displayTitle: (@Composable () -> Unit)? = null,
    showNavigationIcon: Boolean = false,
    onNavigationIconClick: () -> Unit = {},
    navigationIconContentColor: Color = NesTheme.colors.textDefault,
    actionButton: (@Composable () -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
    showSeparator: Boolean = false,
    backgroundColor: Color = NesTheme.colors.bgDefault,
) {
    // The background is set on the Column, so it covers both the bar row and the separator under
    // it.
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).padding(horizontal = NesLayout.spacing1),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showNavigationIcon) {
                IconButton(onClick = onNavigationIconClick) {
                    // The arrow is tinted with navigationIconContentColor. Its content description
                    // is the platform's cancel string.
                    Icon(painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_left), stringResource(android.R.string.cancel), tint = navigationIconContentColor)
                }
            }
            // weight(1f) gives the title all width left after the buttons, so the action and close
            // button stay at the end even when the title is empty. When both title lambdas are
            // given, `title` wins.
            Row(Modifier.weight(1f).padding(horizontal = NesLayout.spacing3)) { (title ?: displayTitle)?.invoke() }
            actionButton?.invoke()
            // There is no separate flag for the close button: passing a callback is what shows it.
            if (onClickClose != null) {
                IconButton(onClick = onClickClose) {
                    Icon(painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_32x32_close), stringResource(android.R.string.cancel), tint = NesTheme.colors.textDefault)
                }
            }
        }
        // The separator is drawn under the 56dp row, so with it the bar is 57dp tall.
        if (showSeparator) Divider(color = NesTheme.colors.borderDefault, thickness = 1.dp)
    }
}
