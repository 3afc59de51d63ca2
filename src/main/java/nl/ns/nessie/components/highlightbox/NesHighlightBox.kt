/*
 * Draws a full-width box with medium rounded corners, tinted in the colours of its type. It holds
 * an optional icon beside a column with the message and, when a button text is given, a Secondary
 * button that calls buttonAction. The type decides the background and the foreground, and the
 * foreground tints both the icon and the message.
 */
package nl.ns.nessie.components.highlightbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.theme.nesShapes
import nl.ns.nessie.typography.NesText

enum class NesHighlightBoxType {
    Info,
}

/** A tinted box with an icon, a message and, when [buttonText] is not empty, a button. */
@Composable
fun NesHighlightBox(
    message: String,
    @DrawableRes icon: Int? = null,
    type: NesHighlightBoxType = NesHighlightBoxType.Info,
    buttonText: String = "",
    buttonAction: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The when over the type is exhaustive, so a new type makes this fail to compile until its
    // colour pair is added.
    val (bg, fg) = when (type) {
        NesHighlightBoxType.Info -> NesTheme.colors.highlightBoxInfoBg to NesTheme.colors.highlightBoxInfoText
    }
    // Padding comes after the background, so the tint reaches the rounded edges and the content
    // sits spacing4 inside.
    Row(modifier.fillMaxWidth().background(bg, nesShapes.medium).padding(NesLayout.spacing4)) {
        // The icon has no content description, so accessibility services skip it and only the
        // message is read.
        if (icon != null) Icon(painterResource(icon), null, Modifier.padding(end = NesLayout.spacing3).size(24.dp), tint = fg)
        Column {
            NesText(text = message, color = fg)
            // The default empty string hides the button, so buttonAction is only reachable when a
            // label is given.
            if (buttonText.isNotEmpty()) {
                NesButton(text = buttonText, type = NesButtonType.Secondary, modifier = Modifier.padding(top = NesLayout.spacing3), onClick = buttonAction)
            }
        }
    }
}
