/*
 * Shows a modal dialog where the user scrolls a platform NumberPicker to choose one of a list of
 * strings, then confirms or cancels. The selected index lives in Compose state: the embedded
 * picker's change listener writes it, and the OK button reads it at press time and passes it to
 * onSubmit. Cancel, back and tapping outside all call onDismiss. A preview shows the dialog with
 * six sample values and logging callbacks.
 */
package nl.calvino.ui_common.components

import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_common.R
import nl.calvino.ui_framework.common.PreviewContainer

/**
 *
 * Displays a dialog with a wheel picker to select a value.
 *
 * @param displayedValues Items to appear in the picker.
 * @param initialIndex The initial index selected.
 * @param title The title of the chooser.
 * @param onDismiss The action performed on the cancel button press.
 * @param onSubmit The action performed on the OK button press.
 *
 */
@Composable
fun NsiWheelPickerDialog(
    displayedValues: List<String>,
    initialIndex: Int,
    title: String,
    onDismiss: () -> Unit = {},
    onSubmit: (Int) -> Unit = {}
) {
    // Holds the index that OK submits; a negative initialIndex is clamped to 0, so with the
    // picker's default minimum of 0 the state and the wheel start on the same row.
    var indexSelected by remember {
        mutableStateOf(
            if (initialIndex >= 0) initialIndex else 0
        )
    }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(color = NesColor.white)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NesText(
                text = title,
                modifier = Modifier.padding(bottom = NesLayout.spacing2),
                color = NesColor.blue,
                fontSize = 14.sp
            )

            Divider(color = Color.Gray, thickness = 1.dp)

            // The factory builds and configures the NumberPicker; AndroidView calls it when the
            // view is first created, not on each recomposition.
            val factory = remember(key1 = displayedValues, key2 = initialIndex) {
                { context: Context ->
                    NumberPicker(context).apply {
                        // Because the minimum stays at 0, newVal is directly an index into
                        // displayedValues, e.g. scrolling to "15" in the preview list gives 2.
                        setOnValueChangedListener { _, _, newVal -> indexSelected = newVal }
                        // The range 0..size-1 matches the labels array one to one; six items give
                        // values 0 to 5.
                        maxValue = displayedValues.size - 1
                        this.displayedValues = displayedValues.toTypedArray()

                        // Repeats the clamp used for the state so a negative initialIndex starts
                        // both the wheel and indexSelected at 0.
                        value = if (initialIndex >= 0) initialIndex else 0
                    }
                }
            }

            AndroidView(
                factory = factory,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(NesLayout.spacing1)
            )

            Divider(color = Color.Gray, thickness = 1.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls the same onDismiss as the dialog's dismiss request, so both ways
                // out are handled alike.
                NesButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cancel_button),
                    type = NesButtonType.tertiary,
                    onClick = onDismiss
                )

                Spacer(Modifier.width(16.dp))

                // The lambda reads indexSelected through the state delegate each time it runs, so
                // OK sends the index showing at the moment of the click; it is rebuilt only when
                // onSubmit changes.
                val onClick = remember(onSubmit) { { onSubmit(indexSelected) } }

                NesButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.ok_button),
                    type = NesButtonType.tertiary,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Preview entry point that renders the dialog inside PreviewContainer with fixed sample data.
 */
@Composable
fun NumberPickerDialogPreview() {
    val list = listOf("5", "10", "15", "20", "25", "30")
    PreviewContainer {
        // Both callbacks are remembered so they keep the same identity across recompositions, and
        // they only log which button was pressed and, for OK, the chosen index.
        val onDismiss =
            remember<() -> Unit> { { Log.w("NumberPickerDialogPreview", "On Dismiss pressed") } }
        val onSubmit =
            remember<(Int) -> Unit> {
                { number: Int ->
                    Log.w("NumberPickerDialogPreview", "On Submit pressed with number $number")
                }
            }

        NsiWheelPickerDialog(
            displayedValues = list,
            initialIndex = 0,
            title = "Random",
            onDismiss = onDismiss,
            onSubmit = onSubmit
        )
    }
}
