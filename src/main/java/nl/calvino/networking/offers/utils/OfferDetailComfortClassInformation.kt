/*
 * Serializable value for one comfort class of an offer. It holds a title, an optional price, flex
 * options and up-sell messages, which default to null.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable
import nl.calvino.external.UpSellMessage

data class OfferDetailComfortClassInformation(
    val offerId: String,
    val title: String,
    val price: PriceInformation?,
    val offers: List<OfferDetailFlexOption>,
    val upSell: List<UpSellMessage>? = null,
) : Serializable
