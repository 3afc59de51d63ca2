package nl.calvino.networking.offers.utils

import java.util.ArrayList

/**
 * This class contains all relevant information of a list of offers.
 */
data class OffersInformation(
    var offerInformationList: ArrayList<OfferInformation> = arrayListOf(),
    var prevOffers: String? = null,
    var nextOffers: String? = null
)
