/*
 * Asks the user to log in before opting in to calamity notifications, using an alert dialog whose
 * title, message and button labels all come from string resources. The confirm button calls
 * onRequestLogin, and the close button and the dialog's own dismiss request both call onDismiss.
 * No state is kept here, so the caller controls when the dialog is shown.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The strings resolve through the components module's R imported above, not the travelplanner
 * app's R.
 */
@Composable
fun NsiCalamityLoginToOptInNotification(
    onRequestLogin: () -> Unit,
    onDismiss: () -> Unit
) = NesAlertDialog(
    confirmButton = {
        NesButton(
            onClick = onRequestLogin,
            text = stringResource(R.string.calamity_login_to_opt_in_request_login_button)
        )
    },
    onDismiss = onDismiss,
    dismissButton = {
        NesButton(
            onClick = onDismiss,
            text = stringResource(R.string.calamity_login_to_opt_in_dismiss_button)
        )
    },
    title = stringResource(R.string.calamity_login_to_opt_in_title),
    message = stringResource(R.string.calamity_login_to_opt_in_message)
)

/**
 * Two explicit previews render the dialog in light and dark night modes with no-op callbacks.
 */
@Preview(name = "Light", group = "Light", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", group = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun NsiCalamityLoginToOptInNotificationPreview() {
    PreviewContainer {
        NsiCalamityLoginToOptInNotification(
            onRequestLogin = {},
            onDismiss = {}
        )
    }
}
