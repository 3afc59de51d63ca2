/*
 * Draws a full-width bar whose background and text colours come straight from its type. It holds
 * the message and, if a link is given, an underlined bold link below it that calls onLinkClick.
 */
package nl.ns.nessie.components.message.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/**
 * The colours live on the enum values themselves, so a new type needs no change in the composable.
 */
enum class NesMessageBarType(val background: Color, val text: Color) {
    Informative(NesColor.lightBlue, NesColor.white),
    Error(NesColor.red, NesColor.white);

    /**
     * The lowercase aliases return the same values as the capitalised constants.
     */
    companion object {
        val informative get() = Informative
        val error get() = Error
    }
}

/** A full-width coloured bar with a message and an optional link under it. */
@Composable
fun NesMessageBar(
    type: NesMessageBarType,
    modifier: Modifier = Modifier,
    message: String,
    link: String? = null,
    onLinkClick: () -> Unit = {},
) {
    // Padding comes after the background, so the colour reaches the bar's edges while the text
    // sits spacing4 inside.
    Column(modifier.fillMaxWidth().background(type.background).padding(NesLayout.spacing4)) {
        NesText(text = message, color = type.text)
        if (link != null) {
            // clickable comes before the top padding, so the tap area also covers the spacing2 gap
            // above the link text.
            NesText(
                text = link,
                modifier = Modifier.clickable(onClick = onLinkClick).padding(top = NesLayout.spacing2),
                style = NesTypography.textBoldBase,
                color = type.text,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}
