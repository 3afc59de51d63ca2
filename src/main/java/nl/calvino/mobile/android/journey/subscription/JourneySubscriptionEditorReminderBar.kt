/*
 * Shows a tappable row with a label and the current reminder time, and opens a wheel picker to
 * choose a new one. The picker lists an "off" entry followed by 5 to 90 minutes in steps of 5. The
 * chosen index is turned back into minutes and reported through onReminderSet. A remembered flag
 * shows the dialog and is cleared when it is dismissed or a value is picked.
 */
package nl.calvino.mobile.android.journey.subscription

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.bookerPlannerBase.NsiWheelPickerDialog
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailSchedulerTimeInterval
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

@Composable
fun JourneySubscriptionEditorReminderBar(
    modifier: Modifier = Modifier,
    label: String,
    currentIntervalTime: Int,
    onReminderSet: (BookingDetailSchedulerTimeInterval) -> Unit
)
{
    val interval = BookingDetailSchedulerTimeInterval.fromInt(currentIntervalTime)
    var isShowingDialog by remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    val intervals = initIntervals(context)

    // Convert the current interval to the string format used by the picker
    var currentSelectedIndex = intervals.indexOf(interval.minutes.toString())
    // A value not on the 5-minute grid, including 0, gives -1 here and falls back to index 0, the
    // "off" entry.
    if (currentSelectedIndex < 0)
        currentSelectedIndex = 0

    Row(
        modifier
            .fillMaxWidth().clickable { isShowingDialog = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        NesText(
            text = label,
            style = NesTypography.textBase,
            textColor = if (currentSelectedIndex > 0) NesTheme.colors.formValChecked else NesTheme.colors.formVal
        )
        Spacer(modifier = Modifier.weight(1f))
        NesText(
            text = getReminderText(interval),
            style = NesTypography.textBase,
            textColor = NesTheme.colors.buttonTertiaryText
        )
        Image(
            modifier = Modifier.padding(vertical = NesLayout.spacing2),
            painter = painterResource(id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_chevron_right),
            contentDescription = "",
            colorFilter = ColorFilter.tint(NesTheme.colors.buttonTertiaryText)
        )
    }

    if (isShowingDialog) {
        val context = LocalContext.current
        // The list is built again from the same context, so its indices line up with `intervals`,
        // which is used to read back the selection.
        NsiWheelPickerDialog(
            initIntervals(context),
            currentSelectedIndex,
            label,
            { isShowingDialog = false }
        ) { newSelectedIndex ->
            val newValue = getValueFromNumberPicker(intervals, newSelectedIndex)
            onReminderSet(BookingDetailSchedulerTimeInterval.fromInt(newValue))
            isShowingDialog = false
        }
    }
}

/**
 * Index 0 is the "off" label and maps to 0. Any other index is parsed from its entry, for example
 * 3 gives "15", which gives 15. An out-of-range or non-numeric entry also yields 0.
 */
private fun getValueFromNumberPicker(intervals: List<String>, newSelectedIndex: Int): Int = if (newSelectedIndex == 0) 0 else intervals.getOrNull(newSelectedIndex)?.toIntOrNull() ?: 0

@Composable
private fun getReminderText(interval: BookingDetailSchedulerTimeInterval): String  {
        // Positive minutes show as the number plus the minutes suffix; zero or negative minutes
        // show the "off" text.
        return if (interval.minutes > 0)
            "${interval.minutes} ${stringResource(id = R.string.trip_notifications_reminder_min)}"
        else
            stringResource(id = R.string.trip_notifications_reminder_off)
}

/**
 * Produces 19 entries: the localized "off" string at index 0, then the 18 values from "5" to "90".
 */
private fun initIntervals(context: Context): List<String> {
    val intervals = mutableListOf<String>()
    intervals.add(context.getString(R.string.trip_notifications_reminder_off))
    for (i in 5..90 step 5)
        intervals.add(i.toString())
    return intervals
}

@Preview
@Composable
fun JourneySubscriptionEditorReminderBarPreview() {
    // A start value of 20 lands on index 4, so the preview shows the label in its checked color.
    PreviewBackgroundContainer {
        JourneySubscriptionEditorReminderBar(
            label = "Reminder",
            currentIntervalTime = 20
        ) { }
    }
}
