/*
 * Builds the light colour set as one shared object. Every NesColorTokens member is delegated to
 * NesColorsLight, and this object sets the NsiColorTokens members itself.
 */
package nl.calvino.ui_framework.common

import androidx.compose.ui.graphics.Color
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesColorTokens
import nl.ns.nessie.fundamentals.NesColorsLight

/**
 * The light palette: every design-system token from [NesColorsLight], plus the app's own tokens.
 */
object NsiColorsLight : NsiColorTokens, NesColorTokens by NesColorsLight {
    /**
     * These are var, so assigning one changes the colour for every user of this shared object.
     */
    override var onPrimary: Color = NesColor.white
    override var bgMobile: Color = NesColor.gray25

    override var stickerErrorBg: Color = NesColor.red50
    override var stickerErrorText: Color = NesColor.red700
    override var stickerErrorFilledBg: Color = NesColor.red
    override var stickerErrorFilledText: Color = NesColor.white

    override var toggleDisabledBg: Color = NesColor.gray200
    override var toggleKnopDisabledBg: Color = NesColor.gray50
}
