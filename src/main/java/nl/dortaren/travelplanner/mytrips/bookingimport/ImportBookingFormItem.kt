/*
 * Renders one labelled text input for the booking import form, with the label, help, placeholder,
 * error text, keyboard options and optional info dialog all taken from an
 * ImportBookingFormConfiguration. The caller owns the text and the error flag and receives each
 * edit through onValueChanged, so the field shows only what the caller passes back. The only local
 * state is whether the info dialog is open: tapping the trailing info icon sets it and dismissing
 * the dialog clears it.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.dialog.NesAlertDialog
import nl.ns.nessie.components.form.NesTextField
import nl.ns.nessie.components.image.NesIcon
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun ImportBookingFormItem(
    currentInput: String = "",
    importBookingFormType: ImportBookingFormConfiguration,
    isError: Boolean = false,
    onValueChanged: (String) -> Unit = {}
) {
    // Remembered per composition, so the flag survives recomposition but starts false again
    // whenever the item re-enters the composition.
    var showDialog by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the same requester is bound to the text field and later used by the
            // focus effect.
            val inputFormRequester = remember { FocusRequester() }

            NsiFormRow(
                label = stringResource(importBookingFormType.title),
                helpText = stringResource(importBookingFormType.helpText),
                errorMessage = if (isError) stringResource(importBookingFormType.errorMessage) else null,
                content = {
                    NesTextField(
                        modifier = Modifier.focusRequester(inputFormRequester),
                        value = currentInput,
                        onValueChange = { onValueChanged(it) },
                        placeholderText = stringResource(importBookingFormType.placeHolder),
                        isError = isError,
                        keyboardOptions = importBookingFormType.keyboardOptions,
                        trailingContent = {
                            if (importBookingFormType.showInfoButton) {
                                // The icon is drawn only when showInfoButton is true, and tapping
                                // it only flips showDialog so the dialog branch below composes.
                                NesIcon(
                                    modifier = Modifier.clickable {
                                        showDialog = true
                                    },
                                    icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_info
                                )
                            }
                        },
                    )
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the effect runs once when the row enters composition,
                        // after the focusRequester modifier is attached, so the field gains focus
                        // on first display.
                        inputFormRequester.requestFocus()
                    }
                },
            )
        }
        if (showDialog) {
            // The dialog is drawn only when the configuration supplies content.
            importBookingFormType.infoMessageDialog?.let { dialogContent ->
                ImportBookingInfoDialog(
                    dialogContent,
                    onDismissRequest = { showDialog = false }
                )
            }
        }
    }
}

/**
 * Both the outside dismissal and the single tertiary button call the same onDismissRequest.
 */
@Composable
private fun ImportBookingInfoDialog(setting: ImportBookingFormConfiguration.ImportBookingInfoSetting, onDismissRequest: () -> Unit) {
    NesAlertDialog(
        onDismissRequest = onDismissRequest,
        destructiveAction = {
            NesButton(
                text = stringResource(setting.infoButton),
                type = NesButtonType.tertiary,
                onClick = onDismissRequest
            )
        },
        title = stringResource(setting.infoTitle),
        description = stringResource(setting.infoBody)
    )
}

@PreviewLightDark
@Composable
fun ImportBookingFormMailPreview() {
    PreviewContainer {
        // The trailing lambda is onValueChanged and does nothing, and the input keeps its empty
        // default.
        ImportBookingFormItem(importBookingFormType = ImportBookingFormConfiguration.EmailBookingFormSetting) {}
    }
}
