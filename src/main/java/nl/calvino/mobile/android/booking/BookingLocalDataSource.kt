/*
 * Holds bookings in memory as a map keyed by bookingKey, mirrors that map to a JSON file through
 * FileBookingStore, and exposes it as flows. The map starts as null and is filled from the file by
 * a coroutine launched at construction, so flows built on it emit nothing until that load ends.
 * Each public mutation runs on a one-at-a-time view of the IO dispatcher, replaces the map and
 * then writes all of it back through saveSync. setBookings also records journey ids in
 * JourneyIdStore and reports which bookings are new by dnr.
 */
package nl.calvino.mobile.android.booking

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.util.DateUtil
import nl.calvino.extensions.toDate
import nl.calvino.external.Booking
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.android.util.DispatcherRegistry

@OptIn(ExperimentalCoroutinesApi::class)
class BookingLocalDataSource(
    private val bookingStore: FileBookingStore,
    private val journeyIdStore: JourneyIdStore,
    ioDispatcher: CoroutineDispatcher = DispatcherRegistry.IO,
) {
    /**
     * Null means not yet loaded; the filterNotNull below keeps that state from subscribers.
     */
    private val _bookingState =
        MutableStateFlow<Map<String, Booking>?>(null)

    private val bookingState: Flow<Map<String, Booking>> =
        _bookingState.filterNotNull().distinctUntilChanged()

    /**
     * With parallelism 1, the read-modify-write of the map and the file write that follows run one
     * at a time.
     */
    val limitedDispatcher = ioDispatcher.limitedParallelism(1)

    private val coroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    init {
        // The initial load uses the same limited dispatcher as the mutations.
        coroutineScope.launch(limitedDispatcher) {
            val bookings = bookingStore.loadSync()
            // If nothing is cached yet, every loaded booking counts as new, and the returned list
            // is discarded here.
            setBookings(bookings)
        }
    }

    /**
     * Before the first load this falls back to an empty map, so an earlier mutation starts from
     * empty.
     */
    private val cachedBookings: Map<String, Booking>
        get() = _bookingState.value ?: HashMap()

    fun getBooking(bookingKey: String): Flow<Booking?> =
        bookingState.getByKeyOrNull(bookingKey).distinctUntilChanged()

    fun getBookingByJourneyId(journeyId: String): Flow<Booking?> =
        bookingState.getByJourneyIdOrNull(journeyId).distinctUntilChanged()

    suspend fun saveBooking(booking: Booking) {
        withContext(limitedDispatcher) {
            // A booking with an existing key replaces the stored one.
            _bookingState.update { cachedBookings.toMutableMap().apply { this[bookingKey(booking)] = booking } }
            saveSync()
        }
    }

    /**
     * Replaces the whole cache with bookingList and returns those whose dnr was not cached before.
     * For example, with cached dnrs A and B and a list of A and C, the cache becomes A and C and
     * the result is [C].
     */
    suspend fun setBookings(bookingList: List<Booking>): List<Booking> =
        withContext(limitedDispatcher) {
            // Previous cached bookings
            val cachedDnrs = cachedBookings.values.map { it.dnr }

            // To save
            val newBookingsByKey = mutableMapOf<String, Booking>()

            // To return
            val newBookings = mutableListOf<Booking>()

            bookingList.forEach { booking ->
                newBookingsByKey[bookingKey(booking)] = booking

                val journeyId = booking.journeyId ?: ""
                val ctxRecon = booking.ctxRecon ?: ""
                // A journey id is stored only when both values are present and non-empty.
                if (journeyId.isNotEmpty() && ctxRecon.isNotEmpty()) {
                    journeyIdStore.addJourneyId(ctxRecon, journeyId)
                }

                if (!cachedDnrs.contains(booking.dnr)) {
                    newBookings.add(booking)
                }
            }

            _bookingState.update { newBookingsByKey }
            saveSync()

            // Return the newBookings
            return@withContext newBookings
        }

    /**
     * Writes whatever is cached, so callers update the state first.
     */
    private suspend fun saveSync() {
        bookingStore.saveSync(cachedBookings.values.toList())
    }

    suspend fun deleteSync(bookingKey: String) {
        withContext(limitedDispatcher) {
            _bookingState.update {
                cachedBookings.toMutableMap().apply { remove(bookingKey) }
            }

            saveSync()
        }
    }

    suspend fun deleteAllFromAccount() {
        withContext(limitedDispatcher) {
            _bookingState.update {
                // Keeps only the bookings whose deletable flag is true and drops all others.
                cachedBookings
                    .toMutableMap()
                    .filter { it.value.deletable }
                    .toMap()
            }

            saveSync()
        }
    }

    val bookings: Flow<List<Booking>>
        get() = bookingState.map { map ->
            // sort on departure date
            val bookings = map.values.toList()
            // Sorted on each emission, so every collector gets a freshly ordered list.
            bookings.sortedWith { b1: Booking, b2: Booking ->
                DateUtil.compareDates(
                    b1.departure?.toDate(),
                    b2.departure?.toDate()
                )
            }
        }

    /**
     * Emits null when no entry has this key.
     */
    private fun Flow<Map<String, Booking>>.getByKeyOrNull(
        bookingKey: String
    ): Flow<Booking?> = this.map { it.filter { pair -> pair.key == bookingKey }.values.firstOrNull() }

    /**
     * If several bookings share the journey id, the first in the map's iteration order wins.
     */
    private fun Flow<Map<String, Booking>>.getByJourneyIdOrNull(
        journeyId: String
    ): Flow<Booking?> = this.map { it.values.filter { pair -> pair.journeyId == journeyId }.firstOrNull() }

    companion object {

        private const val BOOKING_FILE = "bookings.json"
        private var bookingLocalDataSource: BookingLocalDataSource? = null
        /**
         * Synchronized so concurrent first calls build one instance; later calls ignore the
         * context.
         */
        @Synchronized
        fun getInstance(context: Context): BookingLocalDataSource =
            bookingLocalDataSource ?: let {
                val bookingStore = FileBookingStore(File(context.filesDir, BOOKING_FILE))
                val journeyIdStore = JourneyIdStore.getInstance(context)
                BookingLocalDataSource(bookingStore, journeyIdStore).also {
                    bookingLocalDataSource = it
                }
            }
    }
}
