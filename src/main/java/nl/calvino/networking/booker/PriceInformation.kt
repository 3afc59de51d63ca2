/*
 * Holds a currency symbol and cost, formatted as symbol, space, then locale-formatted number.
 */
package nl.calvino.networking.booker

import nl.calvino.extensions.toLocaleNumber

data class PriceInformation(
    val currencySymbol: String,
    val cost: Double,
) {
    fun toPriceString(): String {
        return "$currencySymbol ${cost.toLocaleNumber}"
    }
}
