/*
 * Reads travelers from a local repository and publishes their count and discount card count as
 * LiveData each time updateTravelers is called; observers get nothing until the first call.
 */
package nl.calvino.mobile.android.booker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository

class BookerViewModelLegacy(
    private val localTravelerRepository: LocalTravelerRepository
) : ViewModel() {

    private val uiStateData = MutableLiveData<BookerUIState>()

    val uiStateObservable: LiveData<BookerUIState>
        get() = uiStateData

    val travelers: List<TravelOfferTraveler>
        get() = localTravelerRepository.travelers

    fun updateTravelers() {
        val travelerCount = localTravelerRepository.travelers.size
        // A traveler whose cards is null counts as zero, so two travelers with 2 and null cards
        // give 2.
        val discountCardCount = localTravelerRepository.travelers.sumOf { it.cards?.size ?: 0 }

        uiStateData.value = BookerUIState(travelerCount, discountCardCount)
    }
}
