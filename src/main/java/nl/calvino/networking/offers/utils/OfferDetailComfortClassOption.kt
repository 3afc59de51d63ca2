/*
 * Holds one comfort-class choice of an offer detail, with an optional, mutable price.
 */
package nl.calvino.networking.offers.utils

data class OfferDetailComfortClassOption(
    val optionId: String,
    val title: String,
    val description: String,
    var price: PriceInformation? = null,
    val flexOption: java.util.ArrayList<OfferDetailFlexOption>
)
