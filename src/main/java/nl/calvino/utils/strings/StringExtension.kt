/*
 * String helpers for HTML parsing and format checks.
 */
package nl.calvino.utils.strings

import android.text.Spanned

import androidx.core.text.HtmlCompat
import androidx.core.util.PatternsCompat

fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.isValidEmail() = PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()

/**
 * 7 letters ONLY, ignoring surrounding whitespace
 */
fun String.isValidDnr(): Boolean {
    // The trimmed length must be exactly 7 and every char must be a letter: " ABCDEFG " passes,
    // while "ABC1EFG" and "ABCDEF" fail.
    return trim().takeIf { it.length == 7 }?.all {
        it.isLetter()
    } ?: false
}
