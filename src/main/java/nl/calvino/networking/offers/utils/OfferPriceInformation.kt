package nl.calvino.networking.offers.utils

/**
 * This class contains the relevant price information of an offer.
 */
data class OfferPriceInformation(
    var priceInformation: String?,
    val available: Boolean,
    val additionalFee: Boolean
)
