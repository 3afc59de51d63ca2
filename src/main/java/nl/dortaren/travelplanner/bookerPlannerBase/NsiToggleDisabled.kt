/*
 * Provides toggle colours for the disabled look, reading both the thumb and the track colour from
 * NsiTheme during composition.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.ns.nessie.components.form.NesToggleColors
import nl.calvino.ui_framework.common.NsiTheme

object NsiToggleDisabled {
    @Composable
    fun colors() = object : NesToggleColors {
        @Composable
        override fun thumbColor(): Color = NsiTheme.colors.toggleKnopDisabledBg

        // Returns the disabled track colour whatever enabled is, so the toggle looks disabled in
        // both states.
        @Composable
        override fun trackColor(enabled: Boolean): Color {
            return NsiTheme.colors.toggleDisabledBg
        }

    }
}
