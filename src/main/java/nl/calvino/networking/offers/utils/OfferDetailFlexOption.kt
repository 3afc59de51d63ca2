/*
 * Serializable value for one flex option of an offer. It holds tariff text, messages, travelers
 * and an order string, plus an item price and a total price, both optional and null by default.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable
import nl.calvino.external.OfferTraveler

data class OfferDetailFlexOption(
    val flexId: String,
    val title: String,
    val description: String,
    val tariffConditions: String,
    val includesTariffContingent: Boolean,
    val messages: List<String>,
    val price: PriceInformation? = null,
    val totalPrice: PriceInformation? = null,
    val order: String,
    val travelers: List<OfferTraveler>,
) : Serializable
