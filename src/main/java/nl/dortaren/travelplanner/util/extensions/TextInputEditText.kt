/*
 * Marks a Material text field as required, and shows or clears its error depending on whether it
 * has content.
 */
package nl.dortaren.travelplanner.util.extensions

import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import nl.dortaren.travelplanner.R

/**
 * The FrameLayout receiver only supplies the context for the error string.
 */
fun FrameLayout.checkRequired(editText: TextInputEditText, layout: TextInputLayout): Boolean {
    // Null, empty and whitespace-only text all count as missing; for example, "  " fails.
    return if (editText.text.isNullOrBlank()) {
        layout.isErrorEnabled = true
        layout.error = this.context.getString(R.string.gtbv_requiredField)
        false
    } else {
        // Disabling error display also removes the message shown by an earlier failed check.
        layout.isErrorEnabled = false
        true
    }
}
