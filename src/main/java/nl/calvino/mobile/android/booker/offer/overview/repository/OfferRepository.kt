/*
 * Fetches offers through the OfferClient inside the DispatcherRegistry.IO context and turns each
 * raw response into OffersInformation with one shared converter. Each of the three fetch methods
 * returns the converted result and also posts it to a single event holder. Read-only LiveData
 * exposes that holder, so observers of offerPollerObservable get every result, whichever method
 * produced it. A first search by date and day part, a search anchored at a given date-time, and a
 * follow-up by search id all end in the same return-and-post step.
 */
package nl.calvino.mobile.android.booker.offer.overview.repository

import androidx.lifecycle.LiveData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.util.datetime.toApiDate
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewInfo
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.networking.clients.OfferClient
import nl.calvino.networking.offers.utils.OffersInformation
import nl.calvino.networking.offers.utils.OffersResponseConverter

class OfferRepository(private val offerClient: OfferClient) {
    private val offersResponseConverter = OffersResponseConverter()
    /**
     * Written only through postValue, which LiveData allows from any thread, so the fetch methods
     * can publish from inside their withContext blocks.
     */
    private val offerPollerState = SingleLiveEvent<OffersInformation>()
    /**
     * Typed as plain LiveData so callers can observe results but cannot post their own values.
     */
    val offerPollerObservable: LiveData<OffersInformation>
        get() = offerPollerState

    suspend fun getOffers(info: OfferOverviewInfo,
                          dayPart: DayPart): OffersInformation = withContext(DispatcherRegistry.IO) {
        // Passing null as the third argument leaves out the date-time that getOffersWithDateTime
        // fills in here. Traveler entries are joined with commas, so ["a", "b"] becomes "a,b".
        val offersResponse = offerClient.getOffers(
                info.origin,
                info.destination,
                null,
                info.date.toApiDate,
                dayPart.dayPart,
                info.travelers.joinToString(","),
                null,
                null)

        // The converted value is posted before it is returned, so observers are notified even if
        // the caller discards the result.
        offersResponseConverter.convertResponse(offersResponse).also {
            offerPollerState.postValue(it)
        }
    }

    suspend fun getOffersWithDateTime(info: OfferOverviewInfo,
                                      dateTime: ZonedDateTime,
                                      dayPart: DayPart): OffersInformation = withContext(DispatcherRegistry.IO) {
        // The pattern letter Z prints the offset without a colon, so an offset one hour east of
        // UTC is written as "+0100".
        val dateTimeString = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val offersResponse = offerClient.getOffers(
                info.origin,
                info.destination,
                dateTimeString,
                info.date.toApiDate,
                dayPart.dayPart,
                info.travelers.joinToString(","),
                null,
                null)
        offersResponseConverter.convertResponse(offersResponse).also {
            offerPollerState.postValue(it)
        }
    }

    /**
     * Needs only the search id from an earlier search, and its result goes to the same observers
     * as a new search.
     */
    suspend fun getMoreOffers(searchId: String): OffersInformation = withContext(DispatcherRegistry.IO) {
        val moreOffersResponse = offerClient.getSearchOffers(searchId, null)
        offersResponseConverter.convertResponse(moreOffersResponse).also {
            offerPollerState.postValue(it)
        }
    }

}
