/*
 * Gives a currency's symbol as it is written in the Dutch (Netherlands) locale.
 */
package nl.calvino.extensions

import java.util.Currency
import java.util.Locale

private val LOCALE_NL = Locale("nl", "NL")

public val Currency.symbolForDutchLocale : String
    get() {
        return this.getSymbol(LOCALE_NL)
    }
