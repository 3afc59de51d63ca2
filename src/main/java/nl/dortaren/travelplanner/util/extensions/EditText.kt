/*
 * Each property access wraps the EditText in a new EditTextExtension.
 */
package nl.dortaren.travelplanner.util.extensions

import android.widget.EditText

val EditText.nsi: EditTextExtension
    get() = EditTextExtension(this)
