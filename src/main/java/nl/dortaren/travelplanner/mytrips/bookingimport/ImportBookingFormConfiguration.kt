/*
 * Describes the booking import form for each import method: its string resources and keyboard
 * behaviour. ImportBookingFormBodyType.getType picks one of the two singleton configurations. The
 * Int fields hold resource IDs. Properties that are not overridden fall back to a plain text
 * keyboard, no info button and no info dialog, which is what the email form uses.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import nl.calvino.components.R

/**
 * Sealed, so a when over this class can check the two objects exhaustively.
 */
sealed class ImportBookingFormConfiguration(
    val title: Int,
    val buttonTitle: Int,
    val helpText: Int,
    val placeHolder: Int,
    val errorMessage: Int,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    val showInfoButton: Boolean = false,
    val infoMessageDialog: ImportBookingInfoSetting? = null
) {
    /**
     * Uppercases typed letters, turns off autocorrect and shows a search action key. It is the
     * only configuration that turns on the info button and supplies info dialog texts.
     */
    object DnrBookingFormSetting : ImportBookingFormConfiguration(
        title = R.string.import_ticket_dnr_title,
        buttonTitle = R.string.import_ticket_search_button,
        helpText = R.string.import_ticket_dnr_help,
        placeHolder = R.string.import_ticket_dnr_placeholder,
        errorMessage = R.string.import_ticket_dnr_error,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            imeAction = ImeAction.Search
        ),
        showInfoButton = true,
        infoMessageDialog = ImportBookingInfoSetting(
            infoTitle = R.string.import_ticket_dnr_info_dialog_title,
            infoBody = R.string.import_ticket_dnr_info_dialog_body,
            infoButton = R.string.import_ticket_dnr_info_dialog_button
        )
    )

    /**
     * Email keyboard without autocorrect. The IME action, info button and infoMessageDialog keep
     * their defaults, so infoMessageDialog is null here.
     */
    object EmailBookingFormSetting : ImportBookingFormConfiguration(
        title = R.string.import_ticket_email_title,
        buttonTitle = R.string.import_ticket_next_button,
        helpText = R.string.import_ticket_email_help,
        placeHolder = R.string.import_ticket_email_placeholder,
        errorMessage = R.string.import_ticket_email_error,
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email)
    )

    /**
     * Resource IDs for the info dialog's title, body and button; two instances with the same IDs
     * compare equal.
     */
    data class ImportBookingInfoSetting(
        val infoTitle: Int,
        val infoBody: Int,
        val infoButton: Int
    )
}
