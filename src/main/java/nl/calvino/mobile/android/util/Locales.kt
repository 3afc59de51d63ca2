/*
 * Builds fixed Locale values from the Languages codes; English appears twice, with GB and with NL.
 */
package nl.calvino.mobile.android.util

import java.util.Locale

/**
 * Locale constants.
 */
object Locales {
    val LOCALE_NL: Locale = Locale(Languages.LANGUAGE_NL, "NL")
    val LOCALE_EN: Locale = Locale(Languages.LANGUAGE_EN, "GB")
    val LOCALE_EN_NL: Locale = Locale(Languages.LANGUAGE_EN, "NL")
}
