/*
 * Drives the offer overview screen for one trip (origin, destination, date), showing offers for
 * one day part at a time. On creation it picks a starting day part and calls selectDayPart. That
 * method either shows offers cached for the day part or calls loadOffers. loadOffers sets a
 * Loading state at once, fetches in a coroutine and writes the result only if the same day part is
 * still selected. Paging and retries go through loadOffers as well, while offer selection and back
 * navigation are sent through navigationObservable.
 */
package nl.calvino.mobile.android.booker.offer.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.util.datetime.toApiDate
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.mobile.android.booker.BookerNavigationState
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewInfo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewLoadedStateInfo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewLoadedStateInfoScrollTo
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewPhase
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewUIState
import nl.calvino.mobile.android.booker.offer.overview.repository.OfferRepository
import nl.calvino.mobile.android.exception.HttpFailedException
import nl.calvino.mobile.android.exception.UncheckedIOException
import nl.calvino.mobile.android.tracker.EventTracker
import nl.calvino.mobile.android.util.DayPartParser
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.OffersInformation

class OfferOverviewViewModel(
    private val offerOverviewInfo: OfferOverviewInfo,
    private val offerRepository: OfferRepository,
    private val eventTracker: EventTracker,
) : ViewModel() {

    /**
     * Counts load attempts since the last reset. selectDayPart, paging and each successful load
     * reset it to 0, but retry does not, so retries use up a shared budget measured against
     * MAX_ATTEMPTS.
     */
    private var attempts: Int = 0

    /**
     * Holds one entry per day part, stored only for non-empty results. A loaded next or previous
     * page replaces its day part's entry, so coming back to that day part shows the last page
     * loaded.
     */
    private val offerCache: EnumMap<DayPart, OffersInformation> = EnumMap(DayPart::class.java)

    /**
     * Relies on uiStateData having a value. The call to selectDayPart in init sets it before any
     * public method can run, because both of its branches assign a state synchronously.
     */
    private val uiState: OfferOverviewUIState
        get() = uiStateData.value!!

    private val uiStateData = MutableLiveData<OfferOverviewUIState>()
    val uiStateObservable: LiveData<OfferOverviewUIState> = uiStateData

    private val navigationStateData = SingleLiveEvent<BookerNavigationState>()
    val navigationObservable: LiveData<BookerNavigationState> = navigationStateData

    init {
        // The starting day part comes from the current time and the trip date.
        val initialDayPart = DayPartParser.getCurrentDayPart(
            Calendar.getInstance(Locale.getDefault()),
            offerOverviewInfo.date
        )
        selectDayPart(dayPart = initialDayPart)
    }

    fun selectDayPart(
        dayPart: DayPart,
        scrollTo: OfferOverviewLoadedStateInfoScrollTo = OfferOverviewLoadedStateInfoScrollTo.NONE
    ) {
        // Any new selection starts with the full retry budget.
        attempts = 0
        val cachedOffers: OffersInformation? = offerCache[dayPart]
        if (cachedOffers == null) {
            loadOffers(dayPart = dayPart, scrollTo = scrollTo)
        } else {
            val offerOverviewLoadedStateInfo = OfferOverviewLoadedStateInfo(
                offers = cachedOffers,
                scrollTo = scrollTo,
                priceIndicationType = offerOverviewInfo.priceIndication,
                price = offerOverviewInfo.price
            )
            uiStateData.value = OfferOverviewUIState(
                phase = OfferOverviewPhase.Loaded(offerOverviewLoadedStateInfo),
                dayPart = dayPart
            )
        }
        // For example, "origin-destination-apiDate-dayPart". It is counted on every selection,
        // whether or not the offers come from the cache.
        val eventIdentifier =
            "${offerOverviewInfo.origin}-${offerOverviewInfo.destination}-${offerOverviewInfo.date.toApiDate}-${dayPart.dayPart}"
        eventTracker.countEvent(category = "OfferOverview", action = eventIdentifier)
    }

    fun onRetryClicked() {
        // Does not reset attempts, so each retry after a failure moves canRetry closer to false.
        loadOffers(dayPart = uiState.dayPart)
    }

    fun loadNextOffers() {
        attempts = 0
        // Only valid while the phase is Loaded; in any other phase the cast throws. A BOTTOM
        // scroll is requested after the next page is loaded.
        loadOffers(
            searchId = (uiState.phase as OfferOverviewPhase.Loaded).offerOverviewLoadedStateInfo.offers.nextOffers,
            dayPart = uiState.dayPart,
            scrollTo = OfferOverviewLoadedStateInfoScrollTo.BOTTOM
        )
    }

    fun loadPrevOffers() {
        attempts = 0
        loadOffers(
            searchId = (uiState.phase as OfferOverviewPhase.Loaded).offerOverviewLoadedStateInfo.offers.prevOffers,
            dayPart = uiState.dayPart,
            scrollTo = OfferOverviewLoadedStateInfoScrollTo.TOP
        )
    }

    fun selectNextDayPart() {
        // Cycles forward and wraps from evening to morning, scrolling the new list to the top.
        val nextDayPart = when (uiState.dayPart) {
            DayPart.MORNING -> DayPart.AFTERNOON
            DayPart.AFTERNOON -> DayPart.EVENING
            DayPart.EVENING -> DayPart.MORNING
        }
        selectDayPart(dayPart = nextDayPart, scrollTo = OfferOverviewLoadedStateInfoScrollTo.TOP)
    }

    fun selectPrevDayPart() {
        // Cycles backward and wraps from morning to evening, scrolling the new list to the bottom.
        val prevDayPart = when (uiState.dayPart) {
            DayPart.MORNING -> DayPart.EVENING
            DayPart.AFTERNOON -> DayPart.MORNING
            DayPart.EVENING -> DayPart.AFTERNOON
        }
        selectDayPart(dayPart = prevDayPart, scrollTo = OfferOverviewLoadedStateInfoScrollTo.BOTTOM)
    }

    private fun loadOffers(
        searchId: String? = null,
        dayPart: DayPart,
        scrollTo: OfferOverviewLoadedStateInfoScrollTo = OfferOverviewLoadedStateInfoScrollTo.NONE
    ) {
        // Set synchronously, before the coroutine starts. This records which day part the pending
        // request belongs to, and the checks below compare against it.
        uiStateData.value = OfferOverviewUIState(
            phase = OfferOverviewPhase.Loading,
            dayPart = dayPart
        )
        attempts++
        viewModelScope.launch {
            try {
                // A searchId fetches another page of an earlier search; without one, the first
                // page for the trip and day part is requested.
                val offers =
                    if (searchId != null)
                        offerRepository.getMoreOffers(searchId)
                    else
                        offerRepository.getOffers(
                            info = offerOverviewInfo,
                            dayPart = uiState.dayPart
                        )
                attempts = 0
                // Empty results are not cached, so selecting this day part again fetches once
                // more.
                if (offers.offerInformationList.isEmpty()) {
                    // If the user switched day parts while this request ran, the result is not
                    // shown, but the outcome is still tracked.
                    if (uiState.dayPart == dayPart) {
                        uiStateData.value = uiState.copy(phase = OfferOverviewPhase.NoOffers)
                    }
                    trackError(type = "NO_OFFERS")
                } else {
                    // Cached even when another day part is now selected, so a later selection
                    // needs no fetch.
                    offerCache[dayPart] = offers
                    if (uiState.dayPart == dayPart)
                        uiStateData.value = uiState.copy(
                            phase = OfferOverviewPhase.Loaded(
                                OfferOverviewLoadedStateInfo(
                                    offers = offers,
                                    scrollTo = scrollTo,
                                    priceIndicationType = offerOverviewInfo.priceIndication,
                                    price = offerOverviewInfo.price
                                )
                            )
                        )
                }
            } catch (e: UncheckedIOException) {
                // IO failures can be retried while attempts < MAX_ATTEMPTS. For example, the first
                // load sets attempts to 1 and fails with a retry offered. A retry raises it to 2
                // and still offers one. The next retry raises it to 3, and 3 < 3 is false, so no
                // retry is offered.
                InternationalApplication.logEntry("IOException loading offer overview", e)
                if (uiState.dayPart == dayPart) {
                    uiStateData.value = uiState.copy(
                        phase = OfferOverviewPhase.Error(
                            canRetry = attempts < MAX_ATTEMPTS
                        )
                    )
                }
                trackError(type = "IO_EXCEPTION")
            } catch (e: HttpFailedException) {
                // HTTP failures never offer a retry, whatever the attempt count.
                InternationalApplication.logEntry("HttpFailedException loading offer overview", e)
                if (uiState.dayPart == dayPart) {
                    uiStateData.value = uiState.copy(
                        phase = OfferOverviewPhase.Error(canRetry = false)
                    )
                }
                trackError(type = "HTTP_FAILED")
            }
        }
    }

    private fun trackError(type: String) {
        // For example, "IO_EXCEPTION-origin-destination", counted under the same category as
        // selections.
        val identifier = "$type-${offerOverviewInfo.origin}-${offerOverviewInfo.destination}"
        eventTracker.countErrorEvent(category = "OfferOverview", action = identifier)
    }

    fun onOfferSelected(offerInformation: OfferInformation) {
        // Passes the chosen offer along with the day part currently selected.
        navigationStateData.value = BookerNavigationState.ToOfferDetail(
            offer = offerInformation,
            dayPart = uiState.dayPart
        )
    }

    fun onBackToPriceCalendarClicked() {
        navigationStateData.value = BookerNavigationState.ToBack
    }

    companion object {
        /**
         * Upper bound on attempts before an IO error stops offering retry.
         */
        private const val MAX_ATTEMPTS = 3
    }
}
