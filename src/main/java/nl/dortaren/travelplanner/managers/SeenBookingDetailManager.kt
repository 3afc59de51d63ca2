package nl.dortaren.travelplanner.managers

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import nl.calvino.external.Booking

/**
 * Gives information about journey details that the end user has seen.
 */
class SeenBookingDetailManager(private val prefs: SharedPreferences) {

    /**
     * Marks the journey which belongs to the booking as seen by the user.
     * Note that this presupposes (locally saved) information in [Booking.journeyLastUpdate] of the indicated [Booking].
     */
    fun markJourneyAsSeenByUser(booking: Booking) {
        // Without a last-update time nothing is stored, so the journey keeps reading as never
        // seen.
        val journeyLastUpdate = booking.journeyLastUpdate ?: return
        // Changing the offset keeps the same instant; only whole seconds are kept, so sub-second
        // precision is lost.
        val journeyLastUpdateEpochSeconds =
            journeyLastUpdate.withOffsetSameInstant(ZoneOffset.UTC).toInstant().epochSecond
        markJourneyAsSeenByUser(booking.bookingKey(), journeyLastUpdateEpochSeconds)
    }

    /**
     * @param journeyLastUpdateEpochSeconds UTC in seconds from [Booking.journeyLastUpdate]
     */
    private fun markJourneyAsSeenByUser(bookingKey: String, journeyLastUpdateEpochSeconds: Long) {
        prefs.edit {
            // One entry per booking key; marking again overwrites it with the newer time.
            putLong(bookingKey, journeyLastUpdateEpochSeconds)
        }
    }

    /**
     * Gets the last time (offset date in UTC) that the journey was handled/seen by the user.
     */
    fun getJourneyLastUpdateLastSeenByUser(bookingKey: String): OffsetDateTime? {
        // A missing key or a value of zero or below reads as never seen; a non-Long value makes
        // getLong throw, which also yields null.
        return runCatching {
            prefs.getLong(bookingKey, DEFAULT_LAST_SEEN_EPOCH_SECONDS)
                .takeIf { it > 0 }
                ?.let { OffsetDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneOffset.UTC) }
        }.getOrNull()
    }

    companion object {

        /**
         * Default value is 0 seconds from 1970-01-01T00:00:00Z (zero is indicative for journey is never seen).
         */
        const val DEFAULT_LAST_SEEN_EPOCH_SECONDS = 0L
    }
}
