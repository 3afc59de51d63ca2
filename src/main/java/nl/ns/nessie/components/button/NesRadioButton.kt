/*
 * Makes the whole row one selectable element with the radio role, so a tap on the text or on the
 * circle calls onClick. Accessibility then treats the row as a single radio button.
 */
package nl.ns.nessie.components.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText

/** A radio button with its text beside it; the whole row selects. */
@Composable
fun NesRadioButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.selectable(selected = selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick = null stops the inner radio from handling taps itself. The row's selectable
        // modifier stays the only click target, and the radio only draws the selected state.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = NesTheme.colors.formValChecked),
        )
        NesText(text = text)
    }
}
