/*
 * Provides form building blocks: an outlined single-line input themed with the body text and
 * border colours, a bold label in the heading colour, and a small error text in the alert colour.
 * These are separate composables, so the caller places label, field and error together and decides
 * when to show the error and set isError.
 */
package nl.ns.nessie.components.form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.ns.nessie.nesTestTag
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/** A one-line text field with an optional placeholder and trailing slot; [isError] marks it in the alert colour. */
@Composable
fun NesTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // singleLine is fixed, so the text never wraps to a second line. The placeholder slot stays
    // null when no placeholder text is given. The focused border uses the info colour, and the
    // error border reuses the alert text colour.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = NesTypography.textBase,
        placeholder = placeholderText?.let { { NesText(text = it, color = NesTheme.colors.textGhost) } },
        trailingIcon = trailingContent,
        isError = isError,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = NesTheme.colors.textBody,
            focusedBorderColor = NesTheme.colors.borderInfo,
            unfocusedBorderColor = NesTheme.colors.borderDefault,
            errorBorderColor = NesTheme.colors.textAlert,
        ),
    )
}

/** A form field's label; [optional] adds "(optional)" in the subtle colour. */
@Composable
fun NesLabel(
    label: String,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    optional: Boolean = false,
) {
    // The suffix is fixed English text, and label and suffix are one string drawn in the heading
    // colour. A null testTag sets no tag.
    NesText(
        text = if (optional) "$label (optional)" else label,
        modifier = modifier.nesTestTag(testTag),
        style = NesTypography.textBoldSm,
        color = NesTheme.colors.textHeading,
    )
}

/** A form field's error text, in the alert colour. */
@Composable
fun NesError(text: String, modifier: Modifier = Modifier) {
    // Small regular text in the alert colour, the same colour NesTextField uses for its error
    // border.
    NesText(text = text, modifier = modifier, style = NesTypography.textSm, color = NesTheme.colors.textAlert)
}
