/*
 * Limits an EditText's input length, replacing any filters already set.
 */
package nl.calvino.utils

import android.text.InputFilter
import android.widget.EditText

fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
