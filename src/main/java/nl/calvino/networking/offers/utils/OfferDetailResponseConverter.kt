/*
 * Turns an OfferDetail response into OfferDetailInformation. convertResponse picks the
 * comfort-class entries, maps each through createClassOffer, and sends their flex options through
 * createFlexOptions. Every price goes through mapPrice. The converter holds no state, so calls
 * need no particular order.
 */
package nl.calvino.networking.offers.utils

import nl.calvino.external.DetailOffer
import nl.calvino.external.FlexItem
import nl.calvino.external.Offer
import nl.calvino.external.OfferDetail
import nl.calvino.external.Price

class OfferDetailResponseConverter {
    /**
     * Classes are matched by the strings "2" and "1". Only the first matching entry is used, and a
     * class with no match stays null.
     */
    fun convertResponse(offerDetail: OfferDetail): OfferDetailInformation {
        return OfferDetailInformation(
            id = offerDetail.offer.id,
            secondClass = offerDetail.offers.firstOrNull { it.comfortClass == "2" }?.let {
                createClassOffer(it)
            },
            firstClass = offerDetail.offers.firstOrNull { it.comfortClass == "1" }?.let {
                createClassOffer(it)
            },
            websiteRedirectUrl = offerDetail.openUrl,
            offer = offerDetail.offer,
            itinerary = offerDetail.itinerary,
            offerStatus = createOfferStatus(offerDetail.offer),
            messages = offerDetail.messages
        )
    }

    private fun createOfferStatus(offer: Offer?): OfferStatus? {
        val offerStatus = offer?.status
        // Always returns a non-null OfferStatus. When offer or its status is null, every field in
        // it is null.
        return OfferStatus(
            offerStatus?.title,
            offerStatus?.message,
            offerStatus?.isBookableOffer,
            offerStatus?.canCallBooking,
            offerStatus?.shouldBookViaNsDomestic
        )
    }

    /**
     * Flex options keep their list order, and an empty options list gives an empty list.
     */
    private fun createClassOffer(offer: DetailOffer) =
        offer.run {
            OfferDetailComfortClassInformation(
                id,
                title,
                mapPrice(pricePerPax),
                options.map { createFlexOptions(it) },
                upSellMessage
            )
        }

    private fun createFlexOptions(flex: FlexItem) =
        flex.run {
            OfferDetailFlexOption(
                id,
                title,
                description,
                tariffConditions,
                includesTariffContingent,
                messages,
                mapPrice(pricePerPaxDifference),
                mapPrice(totalPrice),
                offerReference,
                travelers
            )
        }

    /**
     * Gives null when price or its displayValue is null, so a price that has an amount but no
     * display text is dropped.
     */
    private fun mapPrice(price: Price?) =
        price?.displayValue?.let {
            PriceInformation(
                it,
                price.amount
            )
        }
}
