/*
 * Fetches one offer's detail on the IO dispatcher and returns it, converted to
 * OfferDetailInformation, inside a GenericResult. A null client response and any thrown exception
 * both end as a Failure that carries no cause.
 */
package nl.calvino.mobile.android.booker.offer.detail.repository

import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.offers.OfferDetailClient
import nl.calvino.networking.offers.utils.OfferDetailInformation
import nl.calvino.networking.offers.utils.OfferDetailResponseConverter

class OfferDetailRepository(
    private val offerDetailClient: OfferDetailClient
) {
    private val offerDetailResponseConverter = OfferDetailResponseConverter()

    suspend fun getOfferDetail(offerId: String,
                               travelers: List<String>): GenericResult<OfferDetailInformation> = withContext(DispatcherRegistry.IO) {
        try {
            // Travelers are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
            val offer = offerDetailClient.getOffer(
                offerId,
                travelers.joinToString(","))
            if (offer == null) {
                return@withContext GenericResult.Failure()
            }
            // The converter runs inside the try, so anything it throws also becomes a Failure.
            return@withContext GenericResult.Success(offerDetailResponseConverter.convertResponse(offer))
        } catch (serverException: Exception) {
            // Any exception is caught here and returned as a Failure without being logged.
            return@withContext GenericResult.Failure()
        }
    }
}
