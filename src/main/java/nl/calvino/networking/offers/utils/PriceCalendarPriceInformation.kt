/*
 * Serializable price pair for the price calendar, which keeps cost as a whole number.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable

data class PriceCalendarPriceInformation(
    val currencySymbol: String,
    val cost: Int,
) : Serializable
