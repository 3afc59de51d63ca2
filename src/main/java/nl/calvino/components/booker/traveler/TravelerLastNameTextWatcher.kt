/*
 * Checks a last-name field live with TravelerValidator, using the last-name messages. After
 * startValidating latches, each edit sets the first failing rule's message as the field error, or
 * null to clear it. validate() applies the same rules on demand, and the base class passes each
 * change to kFunction.
 */
package nl.calvino.components.booker.traveler

import android.content.Context
import nl.calvino.components.R
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.networking.order.utils.TravelerValidator

class TravelerLastNameTextWatcher(
    private val editTextLastName: EditTextViewExtended,
    override val kFunction: (text: String) -> Unit,
    override val context: Context
): TravelerTextWatcher(kFunction, context) {

    /**
     * Each field stores a string resource id for an error message.
     */
    private val minSize: Int
    private val maxSize: Int
    private val pattern: Int
    private val isRequired: Int

    init {
        editTextLastName.addTextChangedListener(this)
        
        minSize = R.string.last_name_min_size
        maxSize = R.string.last_name_max_size
        pattern = R.string.last_name_pattern
        isRequired = R.string.last_name_is_required
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (startValidating(s)) { setError(getErrorText(s ?: "")) }
    }

    private fun getErrorText(s: CharSequence): CharSequence? {
        // The text fills the second argument and the first is empty, so only the last-name rules
        // apply.
        val validator = TravelerValidator("", s.toString())

        // The first failing rule decides the message, e.g. "" gives isRequired rather than
        // minSize.
        return when {
            s.isEmpty() -> getString(isRequired)
            !validator.lastNameMinSizeIsValid() -> getString(minSize)
            !validator.lastNameMaxSizeIsValid() -> getString(maxSize)
            !validator.lastNamePatternIsValid() -> getString(pattern)
            else -> { null }
        }
    }

    private fun setError(errorText: CharSequence?) { editTextLastName.error = errorText }

    /** Validates the input field and returns a boolean to indicate the result. True = Valid */
    fun validate(): Boolean {
        // Null text becomes "", which fails as required.
        val text = editTextLastName.text ?: ""
        val errorText = getErrorText(text)
        return if (errorText == null) { true } else { setError(errorText); false }
    }
}
