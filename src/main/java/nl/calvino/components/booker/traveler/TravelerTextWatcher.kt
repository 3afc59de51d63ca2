/*
 * Base TextWatcher for the traveler and booker fields that forwards every edited text to
 * kFunction. It also offers a one-way latch that subclasses use to delay live error messages.
 */
package nl.calvino.components.booker.traveler

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes

open class TravelerTextWatcher(
    open val kFunction: (text: String) -> Unit,
    open val context: Context
): TextWatcher {

    private var startValidating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) { kFunction(s.toString()) }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Turns true once the text is longer than one character and then stays true: "J" gives false,
     * "Jo" gives true, and a later "" still gives true.
     */
    fun startValidating(s: CharSequence?): Boolean {
        if (!startValidating && s != null && s.length > 1) {
            startValidating = true
        }

        return startValidating
    }

    fun getString(@StringRes resId: Int): String { return context.getString(resId) }
}
