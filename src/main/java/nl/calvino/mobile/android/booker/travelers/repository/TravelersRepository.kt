/*
 * Keeps the traveler list and stores it as JSON in shared preferences. On construction the list
 * starts as one default traveler, and init then replaces it with any cached list. Every later
 * assignment goes through the setter, which rewrites the cache.
 */
package nl.calvino.mobile.android.booker.travelers.repository

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import nl.nshispeed.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.SharedPreferencesKeyValueStore
import nl.calvino.mobile.api.models.orders.Traveler
import nl.calvino.mobile.io.ObjectMapperFactory
import org.apache.commons.lang.StringUtils

class TravelersRepository(private val context: Context) {

    var objectMapper: ObjectMapper
    /**
     * The initializer sets the backing field directly, so the default traveler is never cached.
     */
    var travelers: List<Traveler> = listOf(createDefaultTraveler())
        set(value) {
            field = value
            cacheTravelers()
        }
    /**
     * Builds a new store wrapper on each access.
     */
    private val prefStore
        get() = SharedPreferencesKeyValueStore(Preferences(context).sharedPreferences)

    init {
        // Must come before loading, which needs the mapper.
        objectMapper = ObjectMapperFactory.createBasicObjectMapper()
        loadCachedTravelers()
    }

    private fun loadCachedTravelers() {
        // An empty string means nothing is cached, and the default traveler stays.
        val savedTravelers = prefStore.getString(KEY_CACHED_TRAVELERS, "")
        if (!StringUtils.isEmpty(savedTravelers)) {
            val type = objectMapper.typeFactory.constructCollectionType(MutableList::class.java, Traveler::class.java)
            // This assignment goes through the setter, so the list just read is written back.
            travelers = objectMapper.readValue<List<Traveler>>(savedTravelers, type)
        }
    }

    private fun cacheTravelers() {
        val savedTravelers = objectMapper.writeValueAsString(travelers)
        prefStore.setString(KEY_CACHED_TRAVELERS, savedTravelers)
    }

    fun createDefaultTraveler(): Traveler = Traveler().apply {
        ageGroup(ADULT)
        passengerTypeTitle = context.getString(R.string.default_adult_passenger_type_title)
    }

    companion object {
        private const val KEY_CACHED_TRAVELERS = "CACHED_TRAVELERS"
        private const val ADULT = "A"
    }

}
