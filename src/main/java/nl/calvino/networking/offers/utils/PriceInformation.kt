/*
 * Holds a price as formatted display text plus a numeric amount.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable

data class PriceInformation(
    val displayValue: String,
    val amount: Long
) : Serializable
