/*
 * Shows an alert dialog for a journey subscription error, only while the state is Success and
 * holds an error message resource. Closing it by the OK button, back press or outside tap hides it
 * and reports the error as displayed.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.calvino.components.R
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

@Composable
fun BookingDetailJourneySubscriptionErrorDialog(
    onJourneySubscriptionErrorDisplayed: () -> Unit,
    journeySubscriptionUIState: JourneySubscriptionUIState,
) {
    // Other states render nothing, and the remembered flag leaves composition with them.
    if (journeySubscriptionUIState is JourneySubscriptionUIState.Success) {
        // Keyed on the resource, so a new message reopens the dialog, while recomposing with the
        // same one keeps it closed after dismissal.
        val dialogState = remember(journeySubscriptionUIState.errorMessageResource) {
            mutableStateOf(journeySubscriptionUIState.errorMessageResource != null)
        }
        if (dialogState.value && journeySubscriptionUIState.errorMessageResource != null) {
            // Closing the dialog, by button or dismiss, reports the error as displayed
            val onDismiss = {
                dialogState.value = false
                onJourneySubscriptionErrorDisplayed()
            }
            NesAlertDialog(
                onDismiss,
                { },
                buttons = {
                    NesButton(
                        onClick = onDismiss,
                        text = stringResource(R.string.ok_button)
                    )
                },
                title = stringResource(R.string.booker_error_title),
                text = stringResource(journeySubscriptionUIState.errorMessageResource),
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
            )
        }
    }
}
