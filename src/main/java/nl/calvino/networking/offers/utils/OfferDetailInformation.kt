/*
 * Holds the converted detail of one offer: optional per-class pricing, a redirect URL, the offer
 * itself, its legs, its status and its messages.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable
import nl.calvino.external.Leg
import nl.calvino.external.Offer
import nl.calvino.external.OfferMessage

/**
 * Non-null property values must themselves be serializable, or writing an instance throws
 * NotSerializableException.
 */
data class OfferDetailInformation(
    val id: String, val secondClass: OfferDetailComfortClassInformation? = null,
    val firstClass: OfferDetailComfortClassInformation? = null,
    val websiteRedirectUrl: String? = null,
    val offer: Offer?,
    val itinerary: List<Leg> = emptyList(),
    val offerStatus: OfferStatus?,
    val messages: List<OfferMessage> = emptyList()
) :
    Serializable
