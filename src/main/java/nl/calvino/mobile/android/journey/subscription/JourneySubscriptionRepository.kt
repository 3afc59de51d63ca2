/*
 * Stores the whole subscription list as one JSON file in the app's data directory via Jackson,
 * overwriting it on each save and reading it back in full on load.
 */
package nl.calvino.mobile.android.journey.subscription

import android.content.Context

import androidx.core.content.ContextCompat

import com.fasterxml.jackson.core.type.TypeReference

import java.io.File
import java.io.IOException
import java.util.Collections

import nl.calvino.external.JourneySubscription
import nl.calvino.mobile.io.AndroidObjectMapperFactory

import org.slf4j.LoggerFactory

class JourneySubscriptionRepository(context: Context) {

    private val file = File(ContextCompat.getDataDir(context), SUBSCRIPTIONS_FILE)

    /**
     * Synchronized on this instance, so saves and loads through the same repository never
     * interleave. An IOException is logged and dropped, so the caller is not told that the write
     * failed.
     */
    @Synchronized
    fun saveSubscriptions(subscriptions: List<JourneySubscription>) {
        val mapper = AndroidObjectMapperFactory.createBasicObjectMapper()

        try {
            mapper.writeValue(file, subscriptions)
        } catch (e: IOException) {
            LOGGER.warn("Error saving subscriptions", e)
        }
    }

    @Synchronized
    fun loadSubscriptions(): List<JourneySubscription> {
        if (file.exists()) {
            val mapper = AndroidObjectMapperFactory.createBasicObjectMapper()

            try {
                // The TypeReference keeps the List element type, which erasure would otherwise
                // lose.
                return mapper.readValue(
                    file,
                    object : TypeReference<List<JourneySubscription>>() {}
                )
            } catch (e: IOException) {
                LOGGER.warn("Error loading subscriptions", e)
            }
        }
        // A missing file and an unreadable file both yield an empty, immutable list.
        return Collections.emptyList()
    }

    companion object {
        private const val SUBSCRIPTIONS_FILE = "subscriptions.json"

        private val LOGGER = LoggerFactory.getLogger(JourneySubscriptionRepository::class.java)
    }
}
