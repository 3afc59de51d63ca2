/*
 * Shows and edits the booker's contact details (first name, surname, email) and the first
 * traveler's names in one order-overview row. Each edit is written back into the orderContact of
 * one of two OrderTravelerInformation objects. A switch labelled with the passenger type title
 * marks the traveler as the same as the contact. While it is on, contact name edits are copied
 * into the disabled traveler fields; while it is off, the traveler fields are edited and validated
 * on their own. Reassigning either information object reloads its fields and works out the switch
 * state again from the shown texts.
 */
package nl.calvino.components.booker.overview.viewholder

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.booker.overview.OrderOverviewViewHolderInterface
import nl.calvino.components.booker.traveler.BookerEmailTextWatcher
import nl.calvino.components.booker.traveler.BookerFirstNameTextWatcher
import nl.calvino.components.booker.traveler.BookerLastNameTextWatcher
import nl.calvino.components.textview.DoneEditorActionListener
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.components.widgets.SwitchExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.utils.showIf

class TravelerContactInformationViewHolder(itemView: View, contactInformation: OrderTravelerInformation, firstTravelerContactInformation: OrderTravelerInformation) :
    RecyclerView.ViewHolder(itemView), OrderOverviewViewHolderInterface {
    /**
     * When checked, the traveler names mirror the contact names; its label is set in init.
     */
    private val checkBox: SwitchExtended = itemView.findViewById(R.id.checkbox)
    private val editTextFirstName: EditTextViewExtended = itemView.findViewById(R.id.editTextFirstName)
    private val editTextSurname: EditTextViewExtended = itemView.findViewById(R.id.editTextSurname)
    private val editTextEmail: EditTextViewExtended = itemView.findViewById(R.id.editTextEmail)
    private val editTextTravelerFirstName: EditTextViewExtended = itemView.findViewById(R.id.editTextTravelerFirstName)
    private val editTextTravelerSurname: EditTextViewExtended = itemView.findViewById(R.id.editTextTravelerSurname)
    /**
     * Only one of these two alerts is shown at a time, chosen by the switch state in
     * showHideNamesMustMatchAlert.
     */
    private val travelerNamesMustMatchAlertContact: View = itemView.findViewById(R.id.travelerNamesMustMatchAlertContact)
    private val travelerNamesMustMatchAlertPassenger1: View = itemView.findViewById(R.id.travelerNamesMustMatchAlertPassenger1)

    /**
     * Reassigning reloads the three contact fields and re-derives the switch; the traveler fields
     * keep their current text.
     */
    var contactInformation: OrderTravelerInformation = contactInformation
        set(value) {
            field = value

            editTextFirstName.text(value.orderContact.name)
            editTextSurname.text(value.orderContact.surname)
            editTextEmail.text(value.orderContact.email)

            updateToggle()
        }

    /**
     * Like contactInformation, the initial value skips the setter. init fills the contact and
     * traveler name fields from the constructor.
     */
    var travelerInformation: OrderTravelerInformation = firstTravelerContactInformation
        set(value) {
            field = value

            editTextTravelerFirstName.text(value.orderContact.name)
            editTextTravelerSurname.text(value.orderContact.surname)

            updateToggle()
        }

    /**
     * Assigned in prepareListeners, which init runs first; isValid and the switch listener read
     * them, and an unset lateinit would throw there.
     */
    private lateinit var bookerFirstNameTextWatcher: BookerFirstNameTextWatcher
    private lateinit var bookerLastNameTextWatcher: BookerLastNameTextWatcher
    private lateinit var bookerEmailTextWatcher: BookerEmailTextWatcher

    private lateinit var travelerFirstNameTextWatcher: BookerFirstNameTextWatcher
    private lateinit var travelerLastNameTextWatcher: BookerLastNameTextWatcher

    init {
        prepareListeners()

        // same_as_contact is used as a format pattern, with the passenger type title as its
        // argument.
        checkBox.setText(
            String.format(
                itemView.context.getString(R.string.same_as_contact),
                contactInformation.passengerTypeTitle
            )
        )

        editTextFirstName.text(contactInformation.orderContact.name)
        editTextSurname.text(contactInformation.orderContact.surname)
        editTextEmail.text(contactInformation.orderContact.email)
        editTextTravelerFirstName.text(firstTravelerContactInformation.orderContact.name)
        editTextTravelerSurname.text(firstTravelerContactInformation.orderContact.surname)

        // The last field of each group gets the Done action; DoneEditorActionListener handles it.
        editTextEmail.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextEmail.setOnEditorActionListener(DoneEditorActionListener())

        editTextTravelerSurname.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextTravelerSurname.setOnEditorActionListener(DoneEditorActionListener())

        // Runs after prepareListeners, so the switch listener is already attached when the
        // starting state is set; e.g. contact Jan Jansen and traveler Jan Jansen start with the
        // switch on.
        updateToggle()
    }

    private fun updateToggle() {
        checkBox.isChecked = bookerAndTravelerAreEqual()
    }

    /**
     * Compares the shown texts exactly and case-sensitively; email is not part of it. E.g. contact
     * "Jan"/"Jansen" against traveler "Jan"/"Jansen" gives true, and against "jan"/"Jansen" gives
     * false.
     */
    private fun bookerAndTravelerAreEqual(): Boolean {
        return editTextFirstName.text.toString() == editTextTravelerFirstName.text.toString() &&
            editTextSurname.text.toString() == editTextTravelerSurname.text.toString()
    }

    /**
     * Callback for the contact first-name watcher. While the switch is on, the value is also
     * copied into the traveler field and that field's error is cleared, because the field is
     * disabled and follows the contact.
     */
    private fun setContactName(value: String) {
        contactInformation.orderContact.name = value

        if (checkBox.isChecked) {
            editTextTravelerFirstName.text(value)
            editTextTravelerFirstName.setError(null)
        }
    }

    private fun setContactSurname(value: String) {
        contactInformation.orderContact.surname = value

        if (checkBox.isChecked) {
            editTextTravelerSurname.text(value)
            editTextTravelerSurname.setError(null)
        }
    }

    /**
     * Not mirrored, since the traveler section has no email field.
     */
    private fun setContactEmail(value: String) {
        contactInformation.orderContact.email = value
    }

    /**
     * Traveler callbacks only store the value; they never change the switch state.
     */
    private fun setFirstTravelerName(value: String) {
        travelerInformation.orderContact.name = value
    }

    private fun setFirstTravelerSurname(value: String) {
        travelerInformation.orderContact.surname = value
    }

    private fun prepareListeners() {
        bookerFirstNameTextWatcher = BookerFirstNameTextWatcher(editTextFirstName, ::setContactName, itemView.context)
        bookerLastNameTextWatcher = BookerLastNameTextWatcher(editTextSurname, ::setContactSurname, itemView.context)
        bookerEmailTextWatcher = BookerEmailTextWatcher(editTextEmail, ::setContactEmail, itemView.context)
        travelerFirstNameTextWatcher = BookerFirstNameTextWatcher(editTextTravelerFirstName, ::setFirstTravelerName, itemView.context)
        travelerLastNameTextWatcher = BookerLastNameTextWatcher(editTextTravelerSurname, ::setFirstTravelerSurname, itemView.context)

        // Turning the switch on copies the contact's stored names into the traveler fields and
        // clears their errors. Turning it off runs the traveler validation, so an invalid name
        // shows its error at once.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            showHideNamesMustMatchAlert(isChecked)
            if (isChecked) {
                editTextTravelerFirstName.text(contactInformation.orderContact.name)
                editTextTravelerSurname.text(contactInformation.orderContact.surname)

                editTextTravelerFirstName.setError(null)
                editTextTravelerSurname.setError(null)
            } else {
                travelerFirstNameTextWatcher.validate()
                travelerLastNameTextWatcher.validate()
            }

            // Disabled while mirroring, so the traveler names can only change through the contact
            // fields.
            editTextTravelerFirstName.isEnabled = !isChecked
            editTextTravelerSurname.isEnabled = !isChecked

        }
    }

    private fun showHideNamesMustMatchAlert(isChecked: Boolean) {
        travelerNamesMustMatchAlertContact.showIf(isChecked)
        travelerNamesMustMatchAlertPassenger1.showIf(!isChecked)
    }

    override fun isValid(): Boolean {
        // Non-short-circuit "and" so every field gets validated and shows its error
        val localIsValid =
            bookerFirstNameTextWatcher.validate() and
                bookerLastNameTextWatcher.validate() and
                bookerEmailTextWatcher.validate()

        // With the switch on, the traveler fields copy the contact names and are not validated on
        // their own. E.g. a valid contact gives true even if a traveler watcher would fail. With
        // the switch off, all five watchers must pass.
        if (checkBox.isChecked) {
            return localIsValid
        }

        return localIsValid and
            travelerFirstNameTextWatcher.validate() and travelerLastNameTextWatcher.validate()
    }
}
