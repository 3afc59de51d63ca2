package nl.ns.nessie.components.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText

/**
 * A list row: an optional start icon, the text, and an optional end icon, inside the screen's side
 * margins (its clickable area still spans the full width). Callers name the text
 * `text` or `headlineText` and the end icon `endIcon`, `trailingIcon` or `rightIcon`. [isAlert]
 * draws text and icons in the alert colour.
 */
@Composable
fun NesListItem(
    text: String? = null,
    headlineText: String? = null,
    @DrawableRes leftIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null,
    isAlert: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val color = if (isAlert) NesTheme.colors.textAlert else NesTheme.colors.textDefault
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leftIcon != null) {
            Icon(painterResource(leftIcon), null, Modifier.padding(end = NesLayout.spacing3).size(24.dp), tint = color)
        }
        NesText(text = text ?: headlineText ?: "", modifier = Modifier.weight(1f), color = color)
        val end = endIcon ?: trailingIcon ?: rightIcon
        if (end != null) {
            Icon(painterResource(end), null, Modifier.padding(start = NesLayout.spacing3).size(16.dp), tint = color)
        }
    }
}
