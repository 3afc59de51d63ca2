/*
 * Shows an OK-only alert for the current error collected from the flow. The OK button and outside
 * dismissal both close it and report back through onErrorDisplayed.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog

@Composable
fun NsiErrorDialog(
    onErrorDisplayed: () -> Unit,
    errorDataState: StateFlow<NsiDialogData?>
) {
    val errorData by errorDataState.collectAsStateWithLifecycle()
    // The open flag is rebuilt whenever the collected error changes, so each new non-null error
    // opens the dialog again even after an earlier one was dismissed.
    val errorDialogIsOpen = remember(errorData) { mutableStateOf(errorData != null) }

    if (errorDialogIsOpen.value && errorData != null) {
        // Closes the dialog locally first so it hides at once, then lets the caller clear or
        // acknowledge the error.
        val onDismiss = {
            errorDialogIsOpen.value = false
            onErrorDisplayed()
        }
        NesAlertDialog(
            onDismiss = onDismiss,
            confirmButton = {
                NesButton(
                    text = stringResource(nl.calvino.components.R.string.ok_button),
                    onClick = onDismiss,
                )
            },
            title = errorData?.title?.let { stringResource(it) },
            text = errorData?.text?.let { stringResource(it) },
        )
    }
}
