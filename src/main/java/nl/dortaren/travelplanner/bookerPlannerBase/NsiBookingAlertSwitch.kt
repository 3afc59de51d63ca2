/*
 * Draws a full-width settings row that pairs a switch with a label and a trailing chevron. Two
 * separate inputs reach the caller: tapping the switch reports the new checked value through
 * onCheckedChange, while tapping anywhere else on the row calls onArrowClick. The caller holds the
 * checked state and must pass the updated value back in for the switch to change.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.form.NesToggleDefaults
import nl.ns.nessie.components.form.NesToggle
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.icons.R
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiColor
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

/**
 * The row keeps no state of its own, so checked is shown exactly as passed in. The disabled flag
 * is used only to choose the switch's color set.
 */
@Composable
fun NsiBookingAlertSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    textColor: Color = NesTheme.colors.textDefault,
    contentDescription: String? = "",
    onCheckedChange: (Boolean) -> Unit,
    disabled: Boolean = false,
    onArrowClick: () -> Unit,
) {
    // Background and clickable are applied before padding, so the tinted and tappable area
    // includes the padded edges.
    Row(
        modifier
            .fillMaxWidth()
            .background(NsiColor.material500)
            .clickable(onClick = onArrowClick)
            .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing2),
        horizontalArrangement = Arrangement.spacedBy(NesLayout.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The switch gets its own click handling, so its taps go to onCheckedChange rather than to
        // the row's onArrowClick.
        NesToggle(
            checked = checked,
            modifier = Modifier.semantics {
                // Accessibility services read the on or off state from checked and announce the
                // control as a switch.
                toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                role = Role.Switch
            },
            colors = if (disabled) NsiToggleDisabled.colors() else NesToggleDefaults.colors(),
            contentDescription = contentDescription,
            onCheckedChange = onCheckedChange,
        )
        // The label and chevron share this inner row, placed after the switch with the outer row's
        // spacing between them.
        Row(
            modifier = Modifier.padding(vertical = NesLayout.spacing2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the label takes the inner row's leftover space, so a long label
            // wraps instead of pushing the chevron out.
            NesText(
                text = text,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = NsiTypography.textSm,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_nes_32x32_chevron_right),
                contentDescription = ""
            )
        }
    }
}

/**
 * Renders the row in its checked, enabled state with no-op callbacks.
 */
@Composable
@Preview(showBackground = true)
fun NsiBookingAlertSwitchPreview() {
    PreviewBackgroundContainer(
        content = {
            NsiBookingAlertSwitch(
                checked = true,
                text = "NS vertragingen melding",
                onCheckedChange = { },
                disabled = false,
                onArrowClick = {},
            )
        }
    )
}
