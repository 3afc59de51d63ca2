/*
 * Shows an alert that asks the user to confirm deleting a trip. The confirm button calls
 * onConfirm. Cancel, back press and a tap outside all call onDismiss. The dialog keeps no
 * visibility state of its own.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.calvino.components.R

@Composable
fun BookingDetailDeleteConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val title = stringResource(R.string.mytrips_delete_confirmation_title)
    // Closing the dialog on confirm is left to the caller, because onConfirm is passed straight
    // through.
    NesAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            NesButton(
                text = stringResource(id = R.string.mytrips_delete_ok),
                onClick = onConfirm
            )
        },
        dismissButton = {
            NesButton(
                text = stringResource(R.string.mytrips_delete_cancel),
                onClick = onDismiss
            )
        },
        title = title,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
}
