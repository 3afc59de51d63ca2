/*
 * Renders a full-width tertiary button with a trash icon and a localized delete-account label,
 * passing each click straight to the caller's handler, alongside a preview.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiDeleteAccountButton(onClick: () -> Unit) {
    // The label comes from string resources, so it follows the device locale.
    NesButton(
        text = stringResource(R.string.delete_account_button_text),
        buttonType = NesButtonType.tertiary,
        fullWidth = true,
        icon = nl.ns.nessie.components.R.drawable.ic_nes_cropped_trash,
        onClick = onClick
    )
}

@Preview(showBackground = true)
@Composable
fun NsiDeleteAccountButtonPreview() {
    // The fixed 800dp width lets the preview show how the full-width button stretches.
    PreviewContainer(modifier = Modifier.width(800.dp)) {
        NsiDeleteAccountButton(
            onClick = {}
        )
    }
}
