/*
 * Delegates color tokens to NsiColorsLight, overriding only tertiary button text with onPrimary.
 */
package nl.calvino.ui_framework.common

import androidx.compose.ui.graphics.Color

object NsiColorsLightOnPrimary : NsiColorTokens by NsiColorsLight {
    override var buttonTertiaryText: Color = NsiColorsLight.onPrimary
}
