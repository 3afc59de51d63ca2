/*
 * Draws a full-width column of toggle rows for a journey subscription, driven entirely by the
 * caller: the checked states are read from JourneySubscriptionEditorData and every flip is passed
 * out through a callback rather than stored here. A second row, with a divider above it, appears
 * only when readyToGoEnabled is set. A preview renders both rows checked.
 */
package nl.calvino.mobile.android.journey.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.components.form.NesToggleRow
import nl.ns.nessie.fundamentals.NesLayout
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Holds no state of its own, so a toggle stays where it was until the caller supplies new data
 * that reflects the value the callback reported.
 */
@Composable
public fun JourneySubscriptionEditorMonitoring(
    data: JourneySubscriptionEditorData,
    readyToGoEnabled: Boolean = false,
    onMonitoringChange: (Boolean) -> Unit = {},
    onReadyToGoChange: (Boolean) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NsiTheme.colors.bgDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        NesToggleRow(
            checked = data.isMonitoring,
            onCheckedChange = { onMonitoringChange(it) },
            label = stringResource(R.string.save_trip_notifications),
            modifier = Modifier.padding(horizontal = NesLayout.spacing4)
        )

        // With the default of false, data.isReadyToGo is ignored and only the monitoring row is
        // shown.
        if (readyToGoEnabled) {
            NesDivider(type = NesDividerType.default)

            NesToggleRow(
                checked = data.isReadyToGo,
                onCheckedChange = { onReadyToGoChange(it) },
                label = stringResource(R.string.save_trip_destination_information),
                modifier = Modifier.padding(horizontal = NesLayout.spacing4)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun JourneySubscriptionEditorMonitoringPreview() {
    PreviewContainer {
        // readyToGoEnabled is true here so the preview shows the divider and the second row.
        JourneySubscriptionEditorMonitoring(
            data = JourneySubscriptionEditorData(isReadyToGo = true, isMonitoring = true, departureTime = -1, transferTime = -1, arrivalTime = -1, actionPerspectiveEnabled = false),
            readyToGoEnabled = true,
            onMonitoringChange = {},
            onReadyToGoChange = {}
        )
    }
}
