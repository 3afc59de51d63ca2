/*
 * Works out which of the local travelers' discount cards apply to a route, and keeps the route's
 * discount card groups in a state flow that is persisted as JSON in preferences.
 * fetchSelectedDiscountCards asks the repository for the groups between the origin and destination
 * stations, publishes them to the flow, then keeps only the cards whose codes the travelers hold.
 * The flow starts from the last saved groups, and saveSelectedCards writes its current value back.
 */
package nl.calvino.mobile.android.home.discount

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.dortaren.travelplanner.bookerPlannerBase.NsiFromToInfo
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.Station
import nl.calvino.mobile.configuration.model.DiscountCard
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository

class DiscountCardUseCase(
    private val discountRepository: DiscountRepository,
    private val travelerRepository: LocalTravelerRepository,
    preferences: Preferences,
) {

    private val discountPreferences = DiscountPreferences(preferences)

    /**
     * Seeded from the persisted groups so observers have a value before any route fetch; each
     * fetch that gets past the station checks replaces it.
     */
    private var _currentDiscountCardGroups = MutableStateFlow(
        discountPreferences.lastSavedDiscountCards,
    )
    val currentRouteDiscountCardGroups: StateFlow<List<DiscountCardGroup>>
        get() = _currentDiscountCardGroups

    private fun getSelectedDiscountCards(): List<TravelOfferDiscountCard> {
        // Merges the cards of all travelers into one list, keeping duplicates; a traveler whose
        // cards are null adds nothing.
        return travelerRepository.travelers.flatMap {
            it.cards ?: emptyList()
        }
    }

    suspend fun fetchSelectedDiscountCards(fromToInfo: NsiFromToInfo): List<DiscountCard> {
        val discountGroups = getAvailableDiscountGroups(fromToInfo)
        val availableCards = discountGroups.flatMap { it.discountCards?.toList() ?: emptyList() }
        val selectedCards = getSelectedDiscountCards()
        // Matching is by code only, and the route's DiscountCard objects are returned. Example:
        // travelers hold codes A and C and the route offers A and B, so the result is [A].
        return availableCards.filter { availableCard ->
            selectedCards.any { it.code == availableCard.code }
        }
    }

    private suspend fun getAvailableDiscountGroups(
        fromToInfo: NsiFromToInfo,
    ): List<DiscountCardGroup> {
        // If either end is not a Station, this returns an empty list without calling the
        // repository, and the flow keeps its previous value.
        val fromFuldaCode = (fromToInfo.origin as? Station)?.id ?: return emptyList()
        val toFuldaCode = (fromToInfo.destination as? Station)?.id ?: return emptyList()
        // Any retrieval failure other than cancellation becomes an empty list, and the flow is
        // still set to that empty list below.
        return runCatching {
            discountRepository.retrieveDiscountCards(fromFuldaCode, toFuldaCode)
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList()).also {
            _currentDiscountCardGroups.value = it
        }
    }

    fun saveSelectedCards() {
        // Saves whatever the flow holds now: the last fetched route's groups, an empty list after
        // a failed fetch, or the loaded value if nothing was fetched.
        discountPreferences.saveLastDiscountCards(_currentDiscountCardGroups.value)
    }

    private class DiscountPreferences(val preferences: Preferences) {
        val lastSavedDiscountCards: List<DiscountCardGroup>
            get() {
                val cards = preferences.getString(DISCOUNT_CARDS_PREFKEY, "")

                if (cards.isEmpty()) {
                    return emptyList()
                }

                // The TypeToken keeps the generic element type, so Gson builds DiscountCardGroup
                // objects instead of untyped maps.
                val listType: Type = object : TypeToken<ArrayList<DiscountCardGroup?>?>() {
                }.type

                return Gson().fromJson(cards, listType)
            }

        fun saveLastDiscountCards(cardGroupList: List<DiscountCardGroup>) {
            val cards = Gson().toJson(cardGroupList)
            preferences.setString(DISCOUNT_CARDS_PREFKEY, cards)
        }

        companion object {
            private const val DISCOUNT_CARDS_PREFKEY = "DISCOUNT_CARDS_PREFKEY"
        }
    }
}
