/*
 * Formats doubles with two decimals in the configured locale; 3.456 gives 3,46 in Dutch.
 */
package nl.calvino.extensions

import nl.calvino.configuration.LocaleConfiguration

public val Double.toLocaleNumber : String
    get() {
        return String.format(LocaleConfiguration.localeConfiguration, "%.2f", this)
    }
