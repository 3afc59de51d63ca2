/*
 * Lets a user edit a journey's notification settings, either inline or inside a dialog.
 * JourneySubscriptionEditorDialog only wraps JourneySubscriptionEditor in a dismissible Dialog.
 * The editor copies the incoming JourneySubscriptionEditorData into remembered local state and
 * replaces that state with a modified copy on each toggle or reminder change. It hands the current
 * copy to onSubmit when save is pressed, so the caller sees no edits before then. Two previews
 * render the same sample data in both forms.
 */
package nl.calvino.mobile.android.journey.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailSchedulerTimeInterval
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Shows the editor as a dialog. Pressing save calls onSubmit but does not itself call onDismiss,
 * so closing the dialog after saving is left to the caller.
 */
@Composable
fun JourneySubscriptionEditorDialog(
    data: JourneySubscriptionEditorData,
    readyToGoEnabled: Boolean = false,
    onSubmit: (JourneySubscriptionEditorData) -> Unit = { _ -> },
    onDismiss: () -> Unit = {}
) {
    // Back press and a tap outside both go to onDismiss. Local edits that were not saved never
    // reach the caller on that path.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // Only vertical padding is applied here because the editor pads its own headings and
        // button row horizontally.
        Box(
            modifier = Modifier
                .background(NsiTheme.colors.bgMobile)
                .padding(vertical = NsiTheme.dimens.spacing4),
            contentAlignment = Alignment.TopStart
        ) {
            JourneySubscriptionEditor(
                data = data,
                readyToGoEnabled = readyToGoEnabled,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * Holds the edited settings in local Compose state and reports them only through the save button.
 */
@Suppress("ComplexMethod")
@Composable
fun JourneySubscriptionEditor(
    data: JourneySubscriptionEditorData,
    readyToGoEnabled: Boolean = false,
    onSubmit: (JourneySubscriptionEditorData) -> Unit = { _ -> }
) {
    // Edits are kept locally and only handed to onSubmit when saving
    var notificationEditorData by remember { mutableStateOf(data) }
    Column(
        modifier = Modifier.background(NsiTheme.colors.bgMobile),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two sections, monitoring and reminders, each a heading above its controls, spaced
        // spacing4 apart.
        Column(verticalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing4)) {
            Column {
                NesText(
                    text = stringResource(id = R.string.trip_notifications_monitoring_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = NsiTheme.dimens.spacing4,
                            vertical = NesLayout.spacing2
                        ),
                    color = NesTheme.colors.textHeading,
                    fontSize = 14.sp
                )
                // readyToGoEnabled is passed through untouched, while both toggles write into the
                // local copy via copy(). Other fields, such as actionPerspectiveEnabled, carry
                // over unchanged.
                JourneySubscriptionEditorMonitoring(
                    data = notificationEditorData,
                    readyToGoEnabled = readyToGoEnabled,
                    onMonitoringChange = { monitoringEnabled ->
                        notificationEditorData =
                            notificationEditorData.copy(isMonitoring = monitoringEnabled)
                    },
                    onReadyToGoChange = { remindersEnabled ->
                        notificationEditorData =
                            notificationEditorData.copy(isReadyToGo = remindersEnabled)
                    }
                )
            }

            Column {
                NesText(
                    text = stringResource(id = R.string.trip_notifications_reminders_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = NsiTheme.dimens.spacing4,
                            vertical = NesLayout.spacing2
                        ),
                    color = NesTheme.colors.textHeading,
                    fontSize = 14.sp
                )
                // The reminder callbacks receive an interval whose minutes value is stored, not
                // the interval itself. For example, choosing FIFTEEN_MIN for transfer sets
                // transferTime to FIFTEEN_MIN.minutes.
                JourneySubscriptionEditorReminder(
                    data = notificationEditorData,
                    onDepartureChange = {
                        notificationEditorData =
                            notificationEditorData.copy(departureTime = it.minutes)
                    },
                    onTransferChange = {
                        notificationEditorData =
                            notificationEditorData.copy(transferTime = it.minutes)
                    },
                    onArrivalChange = {
                        notificationEditorData =
                            notificationEditorData.copy(arrivalTime = it.minutes)
                    }
                )
            }
        }

        // Takes the leftover height so the save row sits at the bottom of whatever space the
        // parent gives this column.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = NsiTheme.dimens.spacing4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The lambda is rebuilt only when onSubmit changes. It still submits the latest edits
            // because it reads the delegated state property each time it runs rather than a value
            // captured when it was created.
            NesButton(
                text = stringResource(id = R.string.trip_notifications_save),
                type = NesButtonType.Brand,
                onClick = remember(onSubmit) { { onSubmit(notificationEditorData) } }
            )
        }
    }
}

/**
 * Renders the dialog form with monitoring on, ready-to-go off and the arrival reminder set to OFF.
 */
@Preview
@Composable
fun JourneySubscriptionEditorDialogPreview() {
    PreviewContainer {
        JourneySubscriptionEditorDialog(
            data = JourneySubscriptionEditorData(
                isMonitoring = true,
                isReadyToGo = false,
                departureTime = BookingDetailSchedulerTimeInterval.THIRTY.minutes,
                transferTime = BookingDetailSchedulerTimeInterval.FIFTEEN_MIN.minutes,
                arrivalTime = BookingDetailSchedulerTimeInterval.OFF.minutes,
                actionPerspectiveEnabled = false
            )
        )
    }
}

/**
 * Renders the editor without a dialog, as it would appear embedded in a bottom sheet, using the
 * same sample data.
 */
@Preview
@Composable
fun JourneySubscriptionEditorInBottomSheetPreview() {
    PreviewContainer {
        JourneySubscriptionEditor(
            data = JourneySubscriptionEditorData(
                isMonitoring = true,
                isReadyToGo = false,
                departureTime = BookingDetailSchedulerTimeInterval.THIRTY.minutes,
                transferTime = BookingDetailSchedulerTimeInterval.FIFTEEN_MIN.minutes,
                arrivalTime = BookingDetailSchedulerTimeInterval.OFF.minutes,
                actionPerspectiveEnabled = false
            ),
            readyToGoEnabled = false
        )
    }
}
