/*
 * Draws a bordered, rounded box for an inline message whose four colours and icon come from its
 * type. The background and border frame the box, the accent tints the icon, and the text colour is
 * used for both title and body. The title is skipped when empty and the body when null, so the
 * icon can be shown with no text at all.
 */
package nl.ns.nessie.components.message.inline

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.icons.R
import nl.ns.nessie.theme.nesShapes
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/**
 * The inline message uses each of the four colours for a different part: fill, stroke, icon tint
 * and text.
 */
class NesMessageInlineColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val accentColor: Color,
    val textColor: Color,
)

/** The kind of an inline message: its colours and its icon. */
enum class NesMessageInlineType(val colors: NesMessageInlineColors, @DrawableRes val icon: Int) {
    /**
     * Warning and Error share the alert icon and differ only in colour. Informative uses the same
     * colour for its border and accent.
     */
    Informative(NesMessageInlineColors(NesColor.lightBlue50, NesColor.lightBlue, NesColor.lightBlue, NesColor.blue), R.drawable.ic_nes_32x32_info),
    Success(NesMessageInlineColors(NesColor.green50, NesColor.green, NesColor.green600, NesColor.green700), R.drawable.ic_nes_32x32_check_filled),
    Warning(NesMessageInlineColors(NesColor.orange50, NesColor.orange, NesColor.orange600, NesColor.orange700), R.drawable.ic_nes_32x32_alert),
    Error(NesMessageInlineColors(NesColor.red50, NesColor.red, NesColor.red600, NesColor.red700), R.drawable.ic_nes_32x32_alert);

    /**
     * Info and informative are both aliases for Informative, and the other lowercase names return
     * their capitalised constants.
     */
    companion object {
        val Info get() = Informative
        val informative get() = Informative
        val success get() = Success
        val warning get() = Warning
        val error get() = Error
    }
}

/** A boxed message with the type's icon, a bold title and a text. */
@Composable
fun NesMessageInline(
    type: NesMessageInlineType,
    title: String,
    text: String?,
    modifier: Modifier = Modifier,
) {
    // Background and border share one shape, so the fill stays inside the rounded stroke. The
    // padding comes last, which puts spacing3 between the border and the content.
    Row(
        modifier
            .fillMaxWidth()
            .background(type.colors.backgroundColor, nesShapes.medium)
            .border(1.dp, type.colors.borderColor, nesShapes.medium)
            .padding(NesLayout.spacing3),
    ) {
        // The icon has a null description, so the title and text alone carry the message for
        // screen readers.
        Icon(painterResource(type.icon), null, Modifier.size(24.dp), tint = type.colors.accentColor)
        Column(Modifier.padding(start = NesLayout.spacing3)) {
            // The title uses bold base text. With an empty title, the body moves to the top of the
            // column beside the icon.
            if (title.isNotEmpty()) NesText(text = title, style = NesTypography.textBoldBase, color = type.colors.textColor)
            if (text != null) NesText(text = text, color = type.colors.textColor)
        }
    }
}
