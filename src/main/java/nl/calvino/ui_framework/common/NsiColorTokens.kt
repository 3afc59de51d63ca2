/*
 * Extends the NesColorTokens contract with extra color slots that NsiTheme.colors exposes to
 * composables.
 */
package nl.calvino.ui_framework.common

import androidx.compose.ui.graphics.Color
import nl.ns.nessie.fundamentals.NesColorTokens

interface NsiColorTokens: NesColorTokens {

    /**
     * Declared as var, so every implementation must let these colors be reassigned.
     */
    var onPrimary: Color
    var bgMobile: Color

    var stickerErrorBg: Color
    var stickerErrorText: Color
    var stickerErrorFilledBg: Color
    var stickerErrorFilledText: Color

    var toggleDisabledBg: Color
    var toggleKnopDisabledBg: Color
}
