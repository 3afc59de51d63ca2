/*
 * Carries an offer's status text and booking flags; every field may be null.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable

data class OfferStatus(
    val title: String?,
    val message: String?,
    val isBookableOffer: Boolean?,
    val canCallBooking: Boolean?,
    val shouldBookViaNsDomestic: Boolean?
) : Serializable
