/*
 * Keeps an optional app-wide locale override; until setLocale is called, localeConfiguration
 * answers with the JVM default locale, which is read again on each access.
 */
package nl.calvino.configuration

import java.util.Locale

class LocaleConfiguration{
    companion object {
        private var localeToUse: Locale? = null
        fun setLocale(locale: Locale) {
            localeToUse = locale
        }

        val localeConfiguration: Locale
            get() {
                if (localeToUse == null) {
                    return Locale.getDefault()
                }
                return localeToUse!!
            }
    }
}
