/*
 * Shows a short message as a row on the brand's secondary background, rounded with the medium
 * shape and padded 12dp, with an optional 24dp icon in front of the text, both drawn in the light
 * text colour.
 */
package nl.ns.nessie.components.message.toast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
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
import nl.ns.nessie.theme.nesShapes
import nl.ns.nessie.typography.NesText

/** A dark rounded toast with an icon and a text. */
@Composable
fun NesMessageToast(
    text: String,
    @DrawableRes icon: Int? = null,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding in the chain, so the colour also fills the padded
    // area around the icon and text.
    Row(
        modifier.background(NesTheme.colors.bgBrandSecondary, nesShapes.medium).padding(NesLayout.spacing3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon has a null content description, so screen readers read only the text; the
            // end padding keeps 8dp between icon and text.
            Icon(painterResource(icon), null, Modifier.padding(end = NesLayout.spacing2).size(24.dp), tint = NesTheme.colors.textLight)
        }
        NesText(text = text, color = NesTheme.colors.textLight)
    }
}
