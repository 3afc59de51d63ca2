/*
 * Renders a titled group of opt-in switches in Compose. NsiToggleGroupView resolves the group's
 * string resource ids and emits one NsiOptInToggle per item. Each toggle shows a title, then a
 * body text beside the switch, then a divider. The checked value is passed straight through from
 * each item to the switch, and changes reach the caller only through the item's callback. A
 * preview builds a two-item group, one enabled and one disabled.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.components.form.NesToggle
import nl.ns.nessie.components.form.NesToggleDefaults
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
internal fun NsiToggleGroupView(
    modifier: Modifier = Modifier,
    toggleGroup: NsiToggleGroupItem
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        NesText(
            text = stringResource(toggleGroup.groupTitle),
            style = NsiTypography.headingBoldXl,
        )

        // Toggles are drawn in list order, and an empty list leaves only the heading.
        // contentDescription is looked up only when its id is non-null, so null reaches the toggle
        // unchanged.
        for (item in toggleGroup.toggleItems) {
            NsiOptInToggle(
                checked = item.checked,
                textTitle = stringResource(item.title),
                textBody = stringResource(item.body),
                enabled = item.enabled,
                contentDescription = item.contentDescription?.let { stringResource(it) },
                onCheckedChange = item.onCheckedChange
            )
        }
    }
}

/**
 * Renders one toggle row. A disabled row differs from an enabled one only in its switch colors and
 * in the callback it forwards.
 */
@Composable
fun NsiOptInToggle(
    checked: Boolean,
    textTitle: String,
    textBody: String,
    enabled: Boolean,
    contentDescription: String?,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // The top padding separates each toggle from the one above it, or from the group heading for
    // the first item.
    Column(
        modifier = Modifier.padding(top = NesTheme.dimens.spacing_4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NesText(
            text = textTitle,
            color = NesTheme.colors.textHeading,
            style = NsiTypography.textBase
        )
        Row(
            modifier = Modifier.padding(top = NesTheme.dimens.spacing_1),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The body takes weight 1f, so it fills whatever width the switch leaves and wraps
            // long text instead of pushing the switch aside.
            NesText(
                text = textBody,
                modifier = Modifier.weight(1f),
                style = NsiTypography.textBase
            )
            // NesToggle gets no enabled flag here, so the disabled look comes entirely from the
            // NsiToggleDisabled colors.
            val colors = if (enabled) NesToggleDefaults.colors() else NsiToggleDisabled.colors()
            NesToggle(
                checked = checked,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        // The switch role and the On/Off state are set from checked, so
                        // accessibility services announce the switch's current position.
                        this.toggleableState =
                            if (checked) ToggleableState.On else ToggleableState.Off
                        this.role = Role.Switch
                    },
                colors = colors,
                contentDescription = contentDescription,
                onCheckedChange = if (enabled && onCheckedChange != null) {
                    // The callback is forwarded only when the toggle is enabled and the callback
                    // is non-null. For example, enabled=false with a real callback still passes
                    // the empty lambda, so taps reach no handler.
                    onCheckedChange
                } else {
                    {}
                },
            )
        }

        // The divider is added after every toggle, including the last one in a group.
        NesDivider(
            type = NesDividerType.default,
            modifier = Modifier.padding(vertical = NesTheme.dimens.spacing_4)
        )
    }
}

@Preview
@Composable
fun NsiGroupTogglePreview() {
    PreviewContainer {
        Column {
            // The second item has enabled=false, so the preview shows the disabled colors beside
            // the enabled ones.
            NsiToggleGroupView(
                toggleGroup = NsiToggleGroupItem(
                    R.string.gdpr_consent_title,
                    toggleItems = listOf(
                        NsiToggleItem(
                            checked = true,
                            title = R.string.gdpr_consent_functional_title,
                            body = R.string.gdpr_consent_functional_text,
                            enabled = true,
                            contentDescription = null,
                            onCheckedChange = {}
                        ),
                        NsiToggleItem(
                            checked = false,
                            title = R.string.gdpr_consent_analytics_title,
                            body = R.string.gdpr_consent_analytics_text,
                            enabled = false,
                            contentDescription = null,
                            onCheckedChange = {}
                        )
                    )
                )
            )
        }
    }
}
