/*
 * Keeps the current traveler list in memory and mirrors it as JSON in preferences under one key.
 * On construction the stored JSON is read back. If nothing is stored, the list stays a single
 * adult traveler. Every assignment to travelers, including the one made while loading, writes the
 * whole list back.
 */
package nl.calvino.mobile.android.booker.travelers.repository

import com.fasterxml.jackson.databind.ObjectMapper
import nl.dortaren.travelplanner.configuration.Preferences
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.io.AndroidObjectMapperFactory

class LocalTravelerRepository(
    private val preferences: Preferences,
) {
    companion object {
        private const val KEY_CACHED_TRAVELERS = "CACHED_TRAVELERS"
        private const val ADULT = "A"
    }

    var objectMapper: ObjectMapper = AndroidObjectMapperFactory.createBasicObjectMapper()

    private fun loadCachedTravelers() {
        preferences.getString(KEY_CACHED_TRAVELERS, "").takeIf { it.isNotEmpty() }
            ?.runCatching {
                val type = objectMapper.typeFactory
                    .constructCollectionType(List::class.java, TravelOfferTraveler::class.java)

                val loaded = objectMapper.readValue<List<TravelOfferTraveler>>(this, type)
                loaded.map {
                    TravelOfferTraveler(
                        ageType = it.ageType,
                        cards = it.cards,
                    )
                }
            }
            ?.let {
                // If the JSON can't be read, the list resets to one default adult. Because this
                // goes through the setter, the stored JSON is overwritten with that default.
                travelers = it.getOrDefault(listOf(createDefaultTraveler()))
            }
    }

    /**
     * Current list of travelers; setting a new list also caches it.
     */
    var travelers = listOf(createDefaultTraveler())
        set(value) {
            // field is set before caching because cacheTravelers serializes the property it reads.
            field = value
            cacheTravelers() // persist in preferences
        }

    /**
     * Must run after objectMapper and travelers are initialized above. If it ran earlier, the
     * travelers initializer would overwrite the loaded list.
     */
    init {
        loadCachedTravelers()
    }

    /**
     * Saves the traveler list into preferences.
     */
    private fun cacheTravelers() {
        val cached = objectMapper.writeValueAsString(travelers)
        preferences.setString(KEY_CACHED_TRAVELERS, cached)
    }

    /**
     * Creates a default adult traveler with the specified discount [cards].
     */
    fun createDefaultTraveler(cards: List<TravelOfferDiscountCard> = emptyList()): TravelOfferTraveler =
        TravelOfferTraveler(ADULT, cards)
}
