/*
 * Supplies light-theme color tokens for content on a primary-colored surface: every token comes
 * from NsiColorsLight except body text and tertiary button text, which use its on-primary color.
 */
package nl.calvino.ui_common.common.themes

import nl.calvino.ui_framework.common.NsiColorTokens
import nl.calvino.ui_framework.common.NsiColorsLight

object NsiColorsLightOnPrimary : NsiColorTokens by NsiColorsLight {
    /**
     * Read once when the object initializes, so this field keeps that value even if
     * NsiColorsLight.onPrimary changes later.
     */
    override var textBody = NsiColorsLight.onPrimary

    override var buttonTertiaryText = NsiColorsLight.onPrimary
}
