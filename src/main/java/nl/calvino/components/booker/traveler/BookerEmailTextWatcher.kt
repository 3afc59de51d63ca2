/*
 * Validates an email field with BookerValidator and shows a single pattern error message. It does
 * no live checks while typing: validation runs when the field loses focus or when validate() is
 * called, and the base class still passes every change to kFunction.
 */
package nl.calvino.components.booker.traveler

import android.content.Context
import nl.calvino.components.R
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.mobile.orders.validation.BookerValidator

class BookerEmailTextWatcher(
    private val editTextEmail: EditTextViewExtended,
    override val kFunction: (text: String) -> Unit,
    override val context: Context
): TravelerTextWatcher(kFunction, context) {

    /**
     * String resource id of the message shown when emailIsValid() fails.
     */
    private val pattern: Int

    init {
        editTextEmail.addTextChangedListener(this)
        // Only losing focus triggers a check; gaining focus does nothing.
        editTextEmail.setOnFocusChangeListener { v, hasFocus -> if (!hasFocus) { validate() } }

        pattern = R.string.email_pattern
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun getErrorText(s: CharSequence): CharSequence? {
        val validator = BookerValidator("", "", s.toString())

        return if (!validator.emailIsValid()) { getString(pattern) } else { null }
    }

    private fun setError(errorText: CharSequence?) { editTextEmail.error = errorText }

    /** Validates the input field and returns a boolean to indicate the result. True = Valid */
    fun validate(): Boolean {
        val text = editTextEmail.text ?: ""
        val errorText = getErrorText(text)
        return if (errorText == null) { true } else { setError(errorText); false }
    }
}
