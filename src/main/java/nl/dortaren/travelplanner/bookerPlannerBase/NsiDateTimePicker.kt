/*
 * Shows a rounded white row with three labels: departure or arrival, the formatted trip date-time,
 * and now. Tapping the date-time starts a two-step flow in which the date picker's submit opens a
 * platform time dialog. The two local flags openDialog and showTimeDialog drive that flow, so at
 * most one dialog is visible at a time. Each choice is reported through its own callback, and the
 * caller must pass the updated value back in nsiDatePickerInfo.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import nl.ns.nessie.components.dialog.NesDatePicker
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The day and month names in this pattern use the device's default locale, and HH gives a 24-hour
 * clock.
 */
private const val NSI_DATE_TIME_PICKER_FORMATTER_PATTERN = "EEE dd MMM yyyy HH:mm"
private val NSI_DATE_TIME_PICKER_FORMATTER =
    DateTimeFormatter.ofPattern(NSI_DATE_TIME_PICKER_FORMATTER_PATTERN)

@Composable
fun NsiDateTimePicker(
    modifier: Modifier = Modifier,
    nsiDatePickerInfo: NsiDateTimePickerInfo,
    onDepartureArrivalLabelClick: () -> Unit = { },
    onDateSelected: (LocalDate) -> Unit = { },
    onTimeSelected: (LocalTime) -> Unit = { },
    onResetToNowClick: () -> Unit = { },
) {
    // These flags use remember and not rememberSaveable, so an open dialog closes after a
    // configuration change.
    var openDialog by remember { mutableStateOf(false) }
    var showTimeDialog by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(NesColor.white)
            .padding(NesLayout.spacing4),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // The label only reads showDepartureDatePicker, and a tap goes to the caller, who must
        // flip the flag.
        NesText(
            text = stringResource(
                if (nsiDatePickerInfo.showDepartureDatePicker)
                    R.string.journeyplanner_departure
                else R.string.journeyplanner_arrival,
            ),
            style = NsiTypography.textBoldSm,
            color = NesColor.lightBlue,
            modifier = Modifier
                .padding(start = NesLayout.spacing2)
                .clickable(onClick = onDepartureArrivalLabelClick),
        )

        if (openDialog) {
            // Both flags change before onDateSelected runs, so the date picker leaves and the time
            // dialog appears on the next recomposition.
            NesDatePicker(
                onSubmit = { date ->
                    // Picking a date continues with the time picker
                    openDialog = false
                    showTimeDialog = true
                    onDateSelected(date)
                },
                onClose = {
                    openDialog = false
                },
            )
        }

        if (showTimeDialog) {
            val context = LocalContext.current
            // The Unit key builds the dialog once per opening, taking its starting hour and minute
            // from dateTime at that moment, or 0:00 when it is null. Setting showTimeDialog to
            // false removes this branch, and onDispose then dismisses the dialog.
            DisposableEffect(Unit) {
                val timeDialog = TimePickerDialog(
                    context,
                    { _, hour: Int, minute: Int ->
                        showTimeDialog = false
                        // The 24-hour view passes hour 0–23 and minute 0–59, so LocalTime.of
                        // accepts them.
                        onTimeSelected(LocalTime.of(hour, minute))
                    },
                    nsiDatePickerInfo.dateTime?.hour ?: 0,
                    nsiDatePickerInfo.dateTime?.minute ?: 0,
                    true
                )
                // Cancelling only closes the dialog, and the date already sent through
                // onDateSelected is kept.
                timeDialog.setOnCancelListener { showTimeDialog = false }
                timeDialog.show()
                // onDispose also runs when the row leaves composition, so the dialog does not
                // outlive the screen.
                onDispose { timeDialog.dismiss() }
            }
        }

        // weight(1f) gives this label the space between the other two, and a tap starts the
        // date-then-time flow.
        NesText(
            text = nsiDatePickerInfo.dateTime?.format(NSI_DATE_TIME_PICKER_FORMATTER) ?: "null",
            style = NsiTypography.textSm,
            color = NesColor.black,
            modifier = Modifier
                .weight(1f)
                .padding(start = NesLayout.spacing2, end = NesLayout.spacing2)
                .clickable(onClick = { openDialog = true })
                .align(Alignment.CenterVertically),
        )

        // Resetting to the current time is left entirely to the caller.
        NesText(
            text = stringResource(R.string.journeyplanner_now),
            style = NsiTypography.textSm,
            color = NesColor.lightBlue,
            modifier = Modifier
                .clickable(onClick = onResetToNowClick)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun NsiDatePickerPreview() {
    PreviewContainer { }
}
