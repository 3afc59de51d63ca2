/*
 * Shows a modal dialog in which the user scrolls a wheel of labels and confirms one, handing back
 * its position in the list rather than the label itself. The chosen index lives in remembered
 * Compose state and is kept in step with the wheel by a value-change listener. The cancel button
 * runs onDismiss, and the OK button runs onSubmit with the current index.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.util.Log
import android.widget.NumberPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiWheelPickerDialog(
    displayedValues: List<String>,
    initialIndex: Int,
    title: String,
    onDismiss: () -> Unit = {},
    onSubmit: (Int) -> Unit = {},
) {
    // This state is remembered without keys, so a later change to initialIndex does not reset it.
    // A negative start such as -1 becomes 0.
    var selectedIndex: Int by remember {
        mutableStateOf(if (initialIndex < 0) 0 else initialIndex)
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(NesColor.white)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NesText(
                modifier = Modifier.padding(bottom = NesLayout.spacing2),
                text = title,
                fontSize = 14.sp,
                color = NesColor.blue
            )
            Divider(color = Color.Gray, thickness = 1.dp)
            // The factory runs only when the view is created, and there is no update block. Later
            // changes to displayedValues or initialIndex therefore do not reach the wheel.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(NesLayout.spacing1),
                factory = { context ->
                    NumberPicker(context).apply {
                        // NumberPicker's minValue is left at its default of 0, so newVal is
                        // already an index into displayedValues and can be stored as is.
                        setOnValueChangedListener { _, _, newVal ->
                            selectedIndex = newVal
                        }
                        // The range 0..max must have exactly as many slots as there are labels.
                        // For example, six labels give the range 0..5.
                        val max = displayedValues.size - 1
                        maxValue = max
                        this.displayedValues = displayedValues.toTypedArray()
                        // This uses the same clamp as the remembered state, so the wheel and
                        // selectedIndex agree at the start. Pressing OK without scrolling then
                        // submits the index that is shown.
                        value = if (initialIndex < 0) 0 else initialIndex
                    }
                }
            )
            Divider(color = Color.Gray, thickness = 1.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                NesButton(
                    modifier = Modifier.weight(1f),
                    type = NesButtonType.tertiary,
                    text = stringResource(id = R.string.cancel_button),
                    onClick = onDismiss
                )
                Spacer(Modifier.width(16.dp))
                // OK only reports the index and does not call onDismiss, so closing the dialog
                // after a submit is up to the caller.
                NesButton(
                    modifier = Modifier.weight(1f),
                    type = NesButtonType.tertiary,
                    text = stringResource(id = R.string.ok_button),
                    onClick = {
                        onSubmit(selectedIndex)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun NumberPickerDialogPreview() {
    // With these six labels the wheel spans 0..5, and picking "15" logs 2, not 15.
    val displayedValues = listOf("5", "10", "15", "20", "25", "30")
    PreviewContainer {
        NsiWheelPickerDialog(
            displayedValues = displayedValues,
            initialIndex = 0,
            title = "Random",
            onDismiss = {
                Log.w("NumberPickerDialogPreview", "On Dismiss pressed")
            },
            onSubmit = {
                Log.w("NumberPickerDialogPreview", "On Submit pressed with number $it")
            }
        )
    }
}
