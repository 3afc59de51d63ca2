/*
 * Binds one traveler's details into a list row with first-name and surname fields, and writes each
 * edit back into the bound traveler object. The constructor finds both fields and creates a name
 * watcher for each, passing setFirstName or setLastName as its callback. setTraveler must run
 * before any watcher callback, because those callbacks use the lateinit traveler and onUpdate
 * fields it assigns. Each edit changes the traveler's contact in place and passes that same object
 * to onUpdate. isValid asks both watchers to validate.
 */
package nl.calvino.components.booker.overview.viewholder

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.booker.overview.OrderOverviewViewHolderInterface
import nl.calvino.components.booker.traveler.TravelerFirstNameTextWatcher
import nl.calvino.components.booker.traveler.TravelerLastNameTextWatcher
import nl.calvino.components.textview.DoneEditorActionListener
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelerInformationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    OrderOverviewViewHolderInterface {

    private lateinit var orderTravelerInformation: OrderTravelerInformation
    private lateinit var onUpdate: (traveler: OrderTravelerInformation) -> Unit
    private lateinit var travelerFirstNameTextWatcher: TravelerFirstNameTextWatcher
    private lateinit var travelerLastNameTextWatcher: TravelerLastNameTextWatcher

    private lateinit var editTextFirstName: EditTextViewExtended
    private lateinit var editTextSurname: EditTextViewExtended

    init {
        prepareListeners()
    }

    fun setTraveler(
        orderTravelerInformation: OrderTravelerInformation,
        position: Int,
        isLast: Boolean,
        onUpdate: (traveler: OrderTravelerInformation) -> Unit
    ) {
        // The traveler and callback are assigned before the fields' text is set below. Any
        // callback fired by that text change then finds them ready.
        this.orderTravelerInformation = orderTravelerInformation
        this.onUpdate = onUpdate
        // The title is 1-based: position 0 is shown as traveler 1.
        itemView.findViewById<TextViewExtended>(R.id.txtTitle).text =
            itemView.context.getString(R.string.traveler_information_item_title, position + 1)
        itemView.findViewById<TextViewExtended>(R.id.txtAgeGroup).text =
            orderTravelerInformation.passengerTypeTitle
        editTextFirstName.text(orderTravelerInformation.orderContact.name)
        editTextSurname.text(orderTravelerInformation.orderContact.surname)

        // A new listener is attached on every bind, replacing the one from the row's previous use.
        editTextSurname.setOnEditorActionListener(DoneEditorActionListener())

        // Only the last traveler's surname shows the Done action; every other row shows Next.
        if (isLast) {
            editTextSurname.setImeOptions(EditorInfo.IME_ACTION_DONE)
        } else {
            editTextSurname.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
    }

    internal fun setFirstName(value: String) {
        orderTravelerInformation.orderContact.name = value
        onUpdate(orderTravelerInformation)
    }

    internal fun setLastName(value: String) {
        orderTravelerInformation.orderContact.surname = value
        onUpdate(orderTravelerInformation)
    }

    private fun prepareListeners() {
        editTextFirstName = itemView.findViewById(R.id.editTextFirstName)
        editTextSurname = itemView.findViewById(R.id.editTextSurname)

        with(editTextFirstName) {
            travelerFirstNameTextWatcher =
                TravelerFirstNameTextWatcher(this, ::setFirstName, itemView.context)
        }

        with(editTextSurname) {
            travelerLastNameTextWatcher =
                TravelerLastNameTextWatcher(this, ::setLastName, itemView.context)
        }
    }

    /**
     * The error is shown only on the surname field, whatever its cause.
     */
    fun setError(error: String?) {
        editTextSurname.setError(error)
    }

    override fun isValid(): Boolean {
        // Both validations run into separate values first, so the surname field is still validated
        // when the first name fails; a direct && would skip it.
        val firstNameValid = travelerFirstNameTextWatcher.validate()
        val lastNameValid = travelerLastNameTextWatcher.validate()

        return firstNameValid && lastNameValid
    }
}
