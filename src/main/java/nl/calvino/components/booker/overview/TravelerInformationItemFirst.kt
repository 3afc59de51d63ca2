/*
 * Form section for a traveler's first name and surname. It has the same pattern as the contact
 * section but no email field. isValid needs both fields to pass their own check, and the getters
 * return the raw text.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import nl.calvino.components.R
import nl.calvino.components.textview.EditTextViewExtended

class TravelerInformationItemFirst : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_traveler_information_item_first, this)
    }

    /**
     * Short-circuits: the surname is checked only if the first name passes.
     */
    fun isValid(): Boolean {
        return findViewById<EditTextViewExtended>(R.id.editTextFirstName).isValid() &&
                findViewById<EditTextViewExtended>(R.id.editTextSurname).isValid()
    }

    /**
     * Returns the text as entered, with no trimming or validation.
     */
    fun getFirstName(): String {
        return findViewById<EditTextViewExtended>(R.id.editTextFirstName).text.toString()
    }

    fun getSurname(): String {
        return findViewById<EditTextViewExtended>(R.id.editTextSurname).text.toString()
    }
}
