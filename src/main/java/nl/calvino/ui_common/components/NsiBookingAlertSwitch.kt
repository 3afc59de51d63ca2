/*
 * Draws a full-width alert row with a toggle on the left and a tappable text-and-chevron area on
 * the right. Toggle changes go out through onCheckedChange, and taps on the text area go out
 * through onArrowClick, so the two actions stay separate. Remembered semantics lambdas make
 * accessibility services read the toggle as a Switch with On or Off state, and the text area as a
 * Button with its own label.
 */
package nl.calvino.ui_common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.PreviewLightDark
import nl.ns.nessie.components.form.NesToggle
import nl.ns.nessie.components.form.NesToggleDefaults
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_common.R
import nl.calvino.ui_framework.common.NsiColor
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewBackgroundContainer
import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleDisabled

/**
 * Holds no state of its own, so the value shown is always the checked value the caller passes in.
 */
@Composable
fun NsiBookingAlertSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    textColor: Color = NesTheme.colors.textDefault,
    contentDescription: String = "",
    onCheckedChange: (Boolean) -> Unit,
    disabled: Boolean = false,
    onArrowClick: () -> Unit,
) {
    // The context is used to read the arrow label string inside the semantics lambda. It is also
    // that lambda's remember key, so a new context builds a new lambda.
    val context = LocalContext.current
    Row(
        modifier
            .fillMaxWidth()
            .background(NsiColor.material500)
            .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing2),
        horizontalArrangement = Arrangement.spacedBy(NesLayout.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on checked, so the same lambda is reused across recompositions until checked
        // flips. For example, true gives ToggleableState.On and false gives Off.
        val toggleSemantics: SemanticsPropertyReceiver.() -> Unit =
            remember(checked) {
                {
                    this.toggleableState =
                        if (checked) {
                            ToggleableState.On
                        } else {
                            ToggleableState.Off
                        }
                    this.role = Role.Switch
                }
            }
        NesToggle(
            checked = checked,
            modifier = Modifier.semantics(properties = toggleSemantics),
            colors = if (disabled) NsiToggleDisabled.colors() else NesToggleDefaults.colors(),
            onCheckedChange = onCheckedChange,
            contentDescription = contentDescription,
        )
        // The label comes from a string resource rather than from text, so screen readers announce
        // the arrow's action instead of the visible wording.
        val arrowSemantics: SemanticsPropertyReceiver.() -> Unit =
            remember(context) {
                {
                    this.contentDescription =
                        context.getString(R.string.booking_detail_disruption_nofification_details_text)
                    this.role = Role.Button
                }
            }
        // Because clickable is applied on this inner row, the whole text-and-chevron area is one
        // tap target, apart from the toggle.
        Row(
            Modifier
                .padding(vertical = NesLayout.spacing2)
                .clickable(onClick = onArrowClick)
                .semantics(properties = arrowSemantics),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NesText(
                text = text,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = NsiTypography.textSm,
            )
            Image(
                painter = painterResource(id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_chevron_right),
                contentDescription = "",
            )
        }
    }
}

/**
 * Renders three rows in light and dark themes: on, off, and on with the disabled colors.
 */
@Composable
@PreviewLightDark
fun NsiBookingAlertSwitchPreview() {
    PreviewBackgroundContainer {
        Column {
            NsiBookingAlertSwitch(
                checked = true,
                text = "Disable travel information",
                onCheckedChange = {},
                onArrowClick = {},
            )
            NsiBookingAlertSwitch(
                checked = false,
                text = "Receive alerts",
                onCheckedChange = {},
                onArrowClick = {},
            )
            NsiBookingAlertSwitch(
                checked = true,
                text = "Receive alerts",
                onCheckedChange = {},
                disabled = true,
                onArrowClick = {},
            )
        }
    }
}
