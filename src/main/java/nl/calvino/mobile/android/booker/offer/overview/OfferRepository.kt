/*
 * Fetches offers for a route, date and day part, further offers for an existing search, and the
 * details of one offer through OfferClient. The two list calls turn the client's response into
 * OffersInformation, while details are returned as the client gives them. Each call switches to
 * the IO dispatcher, so callers can suspend on it from the main thread.
 */
package nl.calvino.mobile.android.booker.offer.overview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.mobile.api.models.offers.OfferDetail
import nl.calvino.mobile.offers.api.OfferClient
import nl.calvino.networking.offers.utils.OffersInformation
import nl.calvino.networking.offers.utils.OffersResponseConverter

class OfferRepository(
    private val offerClient: OfferClient,
) {
    /**
     * One converter is created per repository and shared by both list calls.
     */
    private val offersResponseConverter = OffersResponseConverter()

    suspend fun getOffers(
        origin: String,
        destination: String,
        date: String,
        dayPart: DayPart
    ): OffersInformation {
        return withContext(Dispatchers.IO) {
            // Only the day part's string value is sent, and the remaining optional arguments are
            // passed as null.
            offerClient.getOffers(origin, destination, null,
                date, dayPart.dayPart, null, null)
                .let { offersResponseConverter.convertResponse(it) }
        }
    }

    suspend fun getMoreOffers(searchId: String): OffersInformation {
        return withContext(Dispatchers.IO) {
            offerClient.getSearchOffers(searchId, null).let {
                offersResponseConverter.convertResponse(it)
            }
        }
    }

    suspend fun getOfferDetails(offerId: String): OfferDetail {
        return withContext(Dispatchers.IO) {
            offerClient.getOfferDetail(offerId, null)
        }
    }
}
