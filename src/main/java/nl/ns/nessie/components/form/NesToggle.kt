/*
 * Wraps the Material switch so its colours come from a small interface: one knob colour for both
 * states, and a track colour chosen by state. Each colour is read in composition.
 * NesToggleDefaults gives the theme-based implementation, and a caller may pass its own instead.
 * NesToggleRow puts a label that takes the spare width before the switch.
 */
package nl.ns.nessie.components.form

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText

/** Colours of a [NesToggle]: its knob, and its track when on (`enabled`) or off. */
interface NesToggleColors {
    /**
     * Composable so that implementations can read theme values, which are only available during
     * composition.
     */
    @Composable
    fun thumbColor(): Color

    /**
     * The flag means on or off, not whether the switch can be used: NesToggle calls it with true
     * for the checked track and false for the unchecked one.
     */
    @Composable
    fun trackColor(enabled: Boolean): Color
}

object NesToggleDefaults {
    /**
     * Returns a new object on each call. It holds no state and reads the theme each time it is
     * asked.
     */
    @Composable
    fun colors(): NesToggleColors = object : NesToggleColors {
        @Composable
        override fun thumbColor(): Color = NesTheme.colors.toggleKnobBg

        @Composable
        override fun trackColor(enabled: Boolean): Color =
            if (enabled) NesTheme.colors.formValChecked else NesTheme.colors.toggleBg
    }
}

/** An on/off switch; a null [onCheckedChange] makes it read-only. */
@Composable
fun NesToggle(
    checked: Boolean,
    modifier: Modifier = Modifier,
    colors: NesToggleColors = NesToggleDefaults.colors(),
    contentDescription: String? = null,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // Both track alphas are 1, so the track colours show at full strength instead of faded. The
    // knob gets the same colour on and off.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = if (contentDescription != null) modifier.semantics { this.contentDescription = contentDescription } else modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.thumbColor(),
            uncheckedThumbColor = colors.thumbColor(),
            checkedTrackColor = colors.trackColor(true),
            uncheckedTrackColor = colors.trackColor(false),
            checkedTrackAlpha = 1f,
            uncheckedTrackAlpha = 1f,
        ),
    )
}

/** A label with a [NesToggle] at its end. */
@Composable
fun NesToggleRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) pushes the switch to the end whatever the label's length.
        NesText(text = label, modifier = Modifier.weight(1f))
        // Only the switch changes the value; the label has no click handler.
        NesToggle(checked = checked, onCheckedChange = onCheckedChange)
    }
}
