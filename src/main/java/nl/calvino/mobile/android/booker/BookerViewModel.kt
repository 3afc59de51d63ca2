/*
 * Builds a BookerUIState holding traveler and discount-card counts from TravelersRepository and
 * publishes it through LiveData. Nothing is published until updateTravelers runs.
 */
package nl.calvino.mobile.android.booker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.mobile.android.booker.travelers.repository.TravelersRepository
import nl.calvino.mobile.api.models.orders.Traveler

class BookerViewModel(private val travelersRepository: TravelersRepository) : ViewModel() {

    private val uiStateData = MutableLiveData<BookerUIState>()
    val uiStateObservable: LiveData<BookerUIState>
        get() = uiStateData

    val travelers: List<Traveler>
        get() = travelersRepository.travelers

    fun updateTravelers() {
        val travelerCount = travelersRepository.travelers.size
        // A traveler with null discountCards counts as zero, so travelers with 2 cards and null
        // cards give a total of 2.
        val discountCards = travelersRepository.travelers.sumBy { it.discountCards?.size ?: 0 }
        // Setting value directly must happen on the main thread.
        uiStateData.value = BookerUIState(travelerCount, discountCards)
    }
}
