/*
 * Turns an API price, given in minor units, into a display symbol and a decimal cost.
 */
package nl.calvino.networking.booker

import java.util.Currency
import nl.calvino.extensions.symbolForDutchLocale
import nl.calvino.mobile.api.models.shared.Price

object PriceInformationCreator {
    fun create(price: Price): PriceInformation {
        // A missing currency code gives an empty symbol and zero cost, even when an amount is
        // present.
        val currencyCode = price.currency?.code ?: return PriceInformation("", 0.0)
        val amount = price.amount ?: 0
        val fractionalUnit = price.currency?.fractionalUnit ?: 0

        // Currency.getInstance throws IllegalArgumentException for an unknown currency code.
        val currency = Currency.getInstance(currencyCode)
        val symbol = currency.symbolForDutchLocale

        // The amount is given in minor units; divide by 10^fractionalUnit
        val cost = if (fractionalUnit > 0) {
            // Multiplies 1 by ten once per step, so fractionalUnit 2 gives 100 and amount 1250
            // becomes 12.5.
            val divisor = (1..fractionalUnit).fold(1) { acc, _ -> acc * 10 }
            amount.toDouble() / divisor
        } else {
            amount.toDouble()
        }

        return PriceInformation(currencySymbol = symbol, cost = cost)
    }
}
