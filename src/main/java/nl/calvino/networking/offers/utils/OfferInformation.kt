/*
 * Holds the summary of one offer: preformatted hour, delay and duration strings, both class
 * prices, transfer count, legs and optional status.
 */
package nl.calvino.networking.offers.utils

data class OfferInformation(
    val id: String,
    val departureHourString: String,
    val arrivalHourString: String,
    val departureDelayString: String,
    val arrivalDelayString: String,
    val durationString: String,
    val secondClassPrice: OfferPriceInformation,
    val firstClassPrice: OfferPriceInformation,
    val transfers: Int,
    val offerLegInformation: ArrayList<OfferLegInformation>,
    val additionalFee: Boolean,
    val details: String?,
    val status: OfferStatus?
)
