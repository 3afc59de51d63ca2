package nl.calvino.mobile.android.booking

import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.mybookings.bookings.BookingUtils
import nl.dortaren.travelplanner.util.observer.MyBookingsObserver
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.util.DateUtil

/**
 * Holds bookings in memory, keyed by getBookingKey, and writes them to bookingStore on every
 * change.
 */
class BookingRepository(private val bookingStore: BookingStore, private val journeyIdStore: JourneyIdStore) {

    private val bookings: MutableMap<String, Booking>

    /**
     * This gets all the bookings that are currently known by the repository
     *
     * @return a list containing all bookings
     */
    @Synchronized
    fun getBookings(): List<Booking> {
        val sorted = bookings.values.toMutableList()
        // Returns a new list sorted by departure, so callers can change it without touching the
        // map.
        sorted.sortWith (kotlin.Comparator { d1, d2 -> DateUtil.compareDates(d1.departure, d2.departure)})
        return sorted
    }


    /**
     * The map must exist before setBookings runs. Loading through setBookings also re-saves the
     * file, registers journey ids and updates the count.
     */
    init {
        bookings = HashMap()
        setBookings(runBlocking { bookingStore.loadSync() })
    }

    /**
     * Register a list of bookings coming from an API call
     * We'll store them and also return the new bookings to the caller
     *
     * @param newBookings The new bookings
     * @return The bookings whose DNR was not known before
     */
    @Synchronized
    fun setBookings(newBookings: List<Booking>): List<Booking> {
        // Old DNRs must be read before the clear below.
        val oldDNRs = bookings.values.map { b -> b.dnr }
        val oldDNRsCopy = ArrayList(oldDNRs)

        val newlyImported = mutableListOf<Booking>()
        // The incoming list replaces all bookings, so any booking absent from it is dropped.
        bookings.clear()
        for (booking in newBookings) {
            val key = BookingRepository.getBookingKey(booking)
            // A later booking with the same DNR and id overwrites the earlier one.
            bookings[key] = booking

            val journeyId = booking.journeyId ?: ""
            val ctxRecon = booking.ctxRecon
            // A journey id is registered only when it is non-empty and ctxRecon is present.
            if (journeyId != "" && ctxRecon != null) {
                journeyIdStore.addJourneyId(ctxRecon, journeyId)
            }
            // Newness is judged by DNR alone. If old holds DNR X with id 1 and the new list has X
            // with ids 1 and 2, neither is reported as new.
            if (!oldDNRsCopy.contains(booking.dnr)) {
                newlyImported.add(booking)
            }
        }
        save()
        return newlyImported
    }

    /**
     * Write the current bookings to permanent storage
     */
    private fun save() {
        runBlocking { bookingStore.saveSync(ArrayList(bookings.values)) }
        updateBookingCount()
    }

    private fun updateBookingCount() {
        var count = 0
        val bookingUtils = BookingUtils(false)

        for (booking in bookings.values) {
            // The published count covers only bookings not in the past.
            if (!bookingUtils.isBookingInPast(booking)) {
                count++
            }
        }
        MyBookingsObserver.getInstance().setNumber(count)
    }

    /**
     * Delete a booking with the given key
     * @param key The booking key
     */
    @Synchronized
    fun delete(key: String) {
        bookings.remove(key)
        save()
    }

    @Synchronized
    fun getBooking(key: String) : Booking? {
        return bookings[key]
    }

    /**
     * Get the first booking with matching journeyId, or null if none was found
     */
    @Synchronized
    fun getFirstBookingWithJourneyId(journeyId: String) : Booking? {
        for(booking in bookings.values) {
            if (booking.journeyId == journeyId) {
                return booking
            }
        }
        return null
    }

    /**
     * Remove all bookings that are not marked as deletable
     */
    @Synchronized
    fun deleteAllFromAccount() {
        // The store is rewritten only when something was removed.
        var dirty = false

        val it = bookings.entries.iterator()
        while (it.hasNext()) {
            val booking = it.next().value
            if (!booking.isDeletable) {
                it.remove()
                dirty = true
            }
        }
        if (dirty) {
            save()
        }
    }

    companion object {
        private var bookingRepository: BookingRepository? = null

        fun getBookingKey(booking: Booking): String {
            // For example, DNR X and id Y give the key "X-Y".
            return booking.dnr + "-" + booking.id
        }

        /**
         * Created once from the first context, backed by bookings.json in the files directory.
         * Later calls return the same instance.
         */
        @Synchronized
        fun getInstance(context: Context): BookingRepository {
            if (bookingRepository == null) {
                val bookingStore = FileBookingStore(File(context.filesDir, BOOKING_FILE))
                val journeyIdStore = JourneyIdStore.getInstance(context)
                bookingRepository = BookingRepository(bookingStore, journeyIdStore)
            }
            return bookingRepository as BookingRepository
        }

        private const val BOOKING_FILE = "bookings.json"
    }

}
