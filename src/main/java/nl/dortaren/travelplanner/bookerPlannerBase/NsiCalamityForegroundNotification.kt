/*
 * Shows a calamity push notification's title and message in an alert dialog while the app is in
 * the foreground. One button calls the caller's onShowMore and another closes the dialog. The
 * composable keeps no state, so whether the dialog stays on screen is up to the caller.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.pushnotifications.CalamityNotificationData
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * onDismiss is wired both to the dialog's own dismiss request and to the close button, so both
 * ways of closing reach the caller through the same callback.
 */
@Suppress("MagicNumber")
@Composable
fun NsiCalamityForegroundNotification(
    calamityNotificationData: CalamityNotificationData,
    onShowMore: () -> Unit,
    onDismiss: () -> Unit
) = NesAlertDialog(
    confirmButton = {
        NesButton(
            onClick = onShowMore,
            text = stringResource(R.string.notification_more_info)
        )
    },
    onDismiss = onDismiss,
    dismissButton = {
        NesButton(
            onClick = onDismiss,
            text = stringResource(R.string.notification_close)
        )
    },
    title = calamityNotificationData.title,
    message = calamityNotificationData.message
)

/**
 * Renders the dialog in light and dark themes with sample text; type, url and next-best-action
 * fields are left empty or null because the dialog reads only title and message.
 */
@PreviewLightDark
@Composable
internal fun NsiCalamityForegroundNotificationPreview() {
    PreviewContainer {
        NsiCalamityForegroundNotification(
            calamityNotificationData = CalamityNotificationData(
                title = "Urgent Notification",
                message = "There is a critical situation that requires immediate attention.",
                type = "", url = null, nextBestActionType = "", nextBestActionUrl = null
            ),
            onShowMore = {},
            onDismiss = {}
        )
    }
}
