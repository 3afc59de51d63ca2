/*
 * Form section that inflates first-name, surname and email edit texts and exposes their content.
 * isValid requires each field to pass its own check. The getters return the current text as plain
 * strings.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import nl.calvino.components.R
import nl.calvino.components.textview.EditTextViewExtended

class TravelerContactInformation : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    /**
     * The XML attributes go only to the superclass; the inflated layout takes none of them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_traveler_information_contact, this)
    }

    fun isValid(): Boolean {
        // Evaluation short-circuits: once the first name fails, surname and email are not checked.
        return findViewById<EditTextViewExtended>(R.id.editTextFirstName).isValid() &&
                findViewById<EditTextViewExtended>(R.id.editTextSurname).isValid() &&
                findViewById<EditTextViewExtended>(R.id.editTextEmail).isValid()
    }

    /**
     * The getters do no validation, so they can return empty or invalid text unless isValid is
     * checked first.
     */
    fun getFirstName(): String {
        return findViewById<EditTextViewExtended>(R.id.editTextFirstName).text.toString()
    }

    fun getSurname(): String {
        return findViewById<EditTextViewExtended>(R.id.editTextSurname).text.toString()
    }

    fun getEmail(): String {
        return findViewById<EditTextViewExtended>(R.id.editTextEmail).text.toString()
    }
}
