/*
 * Renders the reminder settings for a journey subscription as three stacked rows: departure,
 * transfer and arrival. Each row shows the matching interval from the shared editor data and
 * reports a new choice through its own callback. A divider follows each row.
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
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailSchedulerTimeInterval
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Each callback defaults to an empty lambda, so a caller that passes only data still gets all
 * three rows, but any interval picked in them is dropped.
 */
@Composable
fun JourneySubscriptionEditorReminder(
    data: JourneySubscriptionEditorData,
    onDepartureChange: (BookingDetailSchedulerTimeInterval) -> Unit = {},
    onTransferChange: (BookingDetailSchedulerTimeInterval) -> Unit = {},
    onArrivalChange: (BookingDetailSchedulerTimeInterval) -> Unit = {},
) {
    // Full width on the theme's default background, so the rows span the screen and stay
    // left-aligned from the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NsiTheme.colors.bgDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Only horizontal padding is applied, so rows sit directly against the dividers above and
        // below them.
        JourneySubscriptionEditorReminderBar(
            modifier = Modifier.padding(horizontal = NesLayout.spacing4),
            label = stringResource(R.string.trip_notifications_departure),
            currentIntervalTime = data.departureTime,
            onReminderSet = onDepartureChange
        )
        NesDivider(type = NesDividerType.default)

        // Same row as departure, but it reads transferTime and reports through onTransferChange.
        JourneySubscriptionEditorReminderBar(
            modifier = Modifier.padding(horizontal = NesLayout.spacing4),
            label = stringResource(R.string.trip_notifications_transfer),
            currentIntervalTime = data.transferTime,
            onReminderSet = onTransferChange
        )
        NesDivider(type = NesDividerType.default)

        JourneySubscriptionEditorReminderBar(
            modifier = Modifier.padding(horizontal = NesLayout.spacing4),
            label = stringResource(R.string.trip_notifications_arrival),
            currentIntervalTime = data.arrivalTime,
            onReminderSet = onArrivalChange
        )
        // This divider also follows the last row, so the list ends with a line under arrival.
        NesDivider(type = NesDividerType.default)
    }
}

@Preview(showBackground = true)
@Composable
private fun JourneySubscriptionEditorReminderPreview() {
    PreviewContainer {

    }

}
