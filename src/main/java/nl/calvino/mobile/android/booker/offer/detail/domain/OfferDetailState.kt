/*
 * Serializable, mutable holder of the offer detail information and the selected order string, both
 * nullable.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import java.io.Serializable

import nl.calvino.networking.offers.utils.OfferDetailInformation

data class OfferDetailState(
    var offerDetailInformation: OfferDetailInformation?,
    var selectedOrder: String?
) : Serializable
