/*
 * Keeps language codes as compile-time constants, which the Locales object reuses.
 */
package nl.calvino.mobile.android.util

interface Languages {

    companion object {
        const val LANGUAGE_DE = "de"
        const val LANGUAGE_EN = "en"
        const val LANGUAGE_NL = "nl"
    }

}
