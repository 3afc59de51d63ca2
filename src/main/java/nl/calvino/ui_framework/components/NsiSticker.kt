/*
 * Renders a text label inside a box with a rounded background of 4 dp corners. The fill and text
 * colours come from the current theme according to the sticker type, and the padding comes from
 * the size.
 */
package nl.calvino.ui_framework.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.sticker.NesStickerSize
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText

/**
 * A short label on a filled, rounded background whose colours follow [type].
 */
@Composable
fun NsiSticker(
    text: String,
    modifier: Modifier = Modifier,
    type: NsiStickerType = NsiStickerType.Brand,
    size: NsiStickerSize = NsiStickerSize.Default,
    typography: TextStyle? = null,
) {
    val colors = NesTheme.colors
    // Each type maps to a filled background and text colour pair. Error uses the alert tokens and
    // Informative uses the default tokens, so the type names and the token names differ.
    val (background, textColor) = when (type) {
        NsiStickerType.Brand -> colors.stickerBrandFilledBg to colors.stickerBrandFilledText
        NsiStickerType.Subtle -> colors.stickerSubtleFilledBg to colors.stickerSubtleFilledText
        NsiStickerType.Informative -> colors.stickerDefaultFilledBg to colors.stickerDefaultFilledText
        NsiStickerType.Highlight -> colors.stickerHighlightFilledBg to colors.stickerHighlightFilledText
        NsiStickerType.Offer -> colors.stickerOfferFilledBg to colors.stickerOfferFilledText
        NsiStickerType.Error -> colors.stickerAlertFilledBg to colors.stickerAlertFilledText
    }
    // Compact gives 2 dp vertical and 4 dp horizontal padding; every other size gives 4 dp
    // vertical and 8 dp horizontal, because the horizontal padding is always twice the vertical
    // value.
    val padding = when (size.nesStickerSize) {
        NesStickerSize.Compact -> 2.dp
        else -> 4.dp
    }
    Box(modifier = modifier.background(background, RoundedCornerShape(4.dp))) {
        NesText(
            text = text,
            modifier = Modifier.padding(horizontal = padding * 2, vertical = padding),
            typography = typography,
            color = textColor,
        )
    }
}
