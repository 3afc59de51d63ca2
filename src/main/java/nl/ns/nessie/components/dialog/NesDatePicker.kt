/*
 * Shows a Material 3 date picker dialog whose selection starts on the current day. The confirm
 * button turns the picked milliseconds into a LocalDate and calls only onSubmit, so closing the
 * dialog afterwards is left to the caller. Cancel, or a dismiss outside the dialog, calls onClose.
 */
package nl.ns.nessie.components.dialog

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** A calendar dialog; OK hands the picked date to [onSubmit], cancel or outside calls [onClose]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NesDatePicker(
    onSubmit: (LocalDate) -> Unit,
    onClose: () -> Unit,
) {
    // The state is remembered across recompositions, so the clock is read for the start value only
    // on first composition.
    val state = rememberDatePickerState(initialSelectedDateMillis = System.currentTimeMillis())
    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                enabled = state.selectedDateMillis != null,
                onClick = {
                    state.selectedDateMillis?.let {
                        // The picker's millis are taken as UTC, and converting in UTC returns the
                        // day the user tapped. Converting in a zone west of UTC could shift the
                        // result to the previous day.
                        onSubmit(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                    }
                },
            ) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}
