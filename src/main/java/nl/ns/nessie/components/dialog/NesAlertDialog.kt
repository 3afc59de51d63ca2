package nl.ns.nessie.components.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/**
 * An alert dialog with a title, a body text and buttons. Callers name the dismiss callback
 * `onDismissRequest` or `onDismiss`, the body `text`, `message` or `description`, and give the
 * buttons as `confirmButton`/`dismissButton`, as one `buttons` slot, or as a `destructiveAction`.
 */
@Composable
fun NesAlertDialog(
    onDismissRequest: (() -> Unit)? = null,
    confirmButton: (@Composable () -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    buttons: (@Composable () -> Unit)? = null,
    destructiveAction: (@Composable () -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    message: String? = null,
    description: String? = null,
    properties: DialogProperties = DialogProperties(),
) {
    val body = text ?: message ?: description
    AlertDialog(
        onDismissRequest = { (onDismissRequest ?: onDismiss)?.invoke() },
        // The dialog lays its buttons side by side when they fit at their own widths, else one under another.
        confirmButton = {
            confirmButton?.invoke()
            buttons?.invoke()
            destructiveAction?.invoke()
        },
        dismissButton = dismissButton,
        title = title?.let { { NesText(text = it, style = NesTypography.headingBoldLg, color = NesTheme.colors.textHeading) } },
        text = body?.let { { NesText(text = it) } },
        backgroundColor = NesTheme.colors.bgDefault,
        properties = properties,
    )
}
