/*
 * Keeps bookings and their detail records in local stores and keeps them in step with remote
 * booking services. Refresh calls fetch from remote, write to local storage, and then the Flow
 * getters emit the stored data. Details are stored as JSON and parsed again on read. A booking and
 * its detail row are linked by the booking key built below. The last-sync time and the singleton
 * live in the companion, so every instance in the process shares them.
 */
package nl.dortaren.travelplanner.managers

import nl.calvino.external.Booking
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailLocalDataSource
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailRoomDataSource
import nl.dortaren.travelplanner.util.BookingUtil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.external.JourneyProvenance
import nl.calvino.mobile.android.booking.BookingLocalDataSource
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionManager
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.io.AndroidObjectMapperFactory
import nl.calvino.networking.bookings.BookingDetailRemoteDataSource
import nl.calvino.networking.bookings.BookingRemoteDataSource
import nl.calvino.util.clock.Clock
import nl.calvino.util.clock.SystemClock
import org.slf4j.LoggerFactory

/**
 * Joins dnr and id with a hyphen. For example, dnr "AB12" and id "7" give "AB12-7". Detail rows
 * are stored and deleted under this key.
 */
fun Booking.bookingKey(): String = "$dnr-$id"

/**
 * The JvmName is required because the extension above also compiles to a static
 * bookingKey(Booking) in this file's class. Without it the two JVM signatures would clash.
 */
@JvmName("bookingKeyOf")
fun bookingKey(booking: Booking): String = booking.bookingKey()
/**
 * ioDispatcher runs the parallel detail refreshes and updateBooking's background launch.
 */
class BookingRepositoryImpl(
    private val bookingLocalDataSource: BookingLocalDataSource,
    private val bookingRemoteDataSource: BookingRemoteDataSource,
    private val bookingDetailLocalDataSource: BookingDetailLocalDataSource,
    private val bookingDetailRemoteDataSource: BookingDetailRemoteDataSource,
    private val journeySubscriptionManager: JourneySubscriptionManager,
    private val bookingUtil: BookingUtil,
    private val deviceIdUtil: DeviceIdUtil,
    private val clock: Clock,
    private val ioDispatcher: CoroutineDispatcher = DispatcherRegistry.IO,
) : BookingRepository {

    // The same mapper writes details to JSON in refreshBookingDetail and parses them back in the
    // getters, so both sides agree on the format.
    private val objectMapper = AndroidObjectMapperFactory.createBasicObjectMapper()

    override fun getBooking(bookingKey: String): Flow<Booking?> {
        return bookingLocalDataSource.getBooking(bookingKey)
    }

    override fun getBookings(): Flow<List<Booking>> {
        return bookingLocalDataSource.bookings
    }

    override fun getBookingDetail(bookingKey: String): Flow<BookingDetailFull?> {
        // A missing record stays null. A present record is parsed from JSON again on every
        // emission.
        return bookingDetailLocalDataSource.get(bookingKey).map {
            it?.let { BookingDetailFull.create(it, objectMapper) }
        }
    }

    override fun getBookingDetails(): Flow<List<BookingDetailFull>> {
        return bookingDetailLocalDataSource.getAll().map {
            it.map { BookingDetailFull.create(it, objectMapper) }
        }
    }

    override fun getBookingWithJourneyId(journeyId: String): Flow<Booking?> {
        return bookingLocalDataSource.getBookingByJourneyId(journeyId)
    }

    override fun getBookingDetailsFromAccount(): Flow<List<BookingDetailFull>> {
        return bookingDetailLocalDataSource.getAllFromAccount().map {
            it.map { BookingDetailFull.create(it, objectMapper) }
        }
    }

    // Filters each emission of the stored list, so whether a booking counts as past is
    // re-evaluated every time the bookings change.
    override fun getFutureBookings(): Flow<List<Booking>> {
        return bookingLocalDataSource.bookings.map { bookings ->
            bookings.filter { !bookingUtil.isBookingInPast(it) }
        }
    }

    override suspend fun refreshBookings(force: Boolean): Result<Unit> {
        // mapCatching discards the list on success and passes a failure through unchanged.
        return refreshBookingsAndReturnNew(force).mapCatching { }
    }

    override suspend fun refreshBookingsAndReturnNew(force: Boolean): Result<List<Booking>> {
        val deviceId = deviceIdUtil.getDeviceId()
        val now = clock.now.time
        LOGGER.info("Retrieving bookings, force=$force and lastSuccess=$lastSuccessfulBookingSync (now=$now)")
        // A fetch happens when forced or once ten minutes have passed since the last success. For
        // example, lastSuccess=1,000,000 and now=1,300,000 give 1,600,000 > now, so the fetch is
        // skipped. Because the sync time starts at 0, the first call fetches.
        if (!force && (lastSuccessfulBookingSync + CACHE_EXPIRATION) > now) {
            // Do not retrieve booking because cache has not expired yet.
            LOGGER.info("Not retrieving bookings because cached version has not expired yet")
            // A skipped refresh reports success with an empty list, which callers cannot tell
            // apart from a fetch that returned nothing.
            return Result.success(emptyList())
        }

        val result = bookingRemoteDataSource.getBookings(deviceId)
        if (result.isSuccess) {
            val bookings = result.getOrThrow()
            // setBookings returns the bookings it treats as new. Only those are passed on for
            // initial journey subscriptions.
            val newBookings = bookingLocalDataSource.setBookings(bookings)
            journeySubscriptionManager.setInitialSubscriptions(newBookings)
            // The sync time moves only on success, so a failed fetch is retried on the next call
            // even when force is false.
            lastSuccessfulBookingSync = clock.now.time
        }
        // Returns the remote result as fetched: the full remote list on success, or the failure,
        // not the newBookings subset.
        return result
    }

    override suspend fun refreshBookingDetailForBooking(booking: Booking): Result<Unit> {
        // A booking without a detail reference fails at once, with no remote call.
        val bookingDetailReference = booking.details ?: return Result.failure(
            Throwable(
                "Booking detail not found",
            ),
        )
        refreshBookingDetail(bookingDetailReference, bookingKey(booking))
        // Success is returned even when the remote detail fetch failed, because
        // refreshBookingDetail drops failures without reporting them.
        return Result.success(Unit)
    }

    override suspend fun refreshUpcomingBookingDetails(): Result<Unit> {
        // Gets first snapshot of upcoming bookings, ordered by departure
        val upcomingBookings = bookingLocalDataSource.bookings.map { bookings ->
            bookings
                .filter { bookingUtil.isUpcomingBooking(it) }
                .sortedBy { it.departure }
        }.first()
        withContext(ioDispatcher) {
            // Each booking's detail is refreshed concurrently on ioDispatcher, and awaitAll waits
            // for every job. The individual Results are ignored, so this call always reports
            // success.
            upcomingBookings.map { async { refreshBookingDetailForBooking(it) } }.awaitAll()
        }
        return Result.success(Unit)
    }

    override suspend fun importBooking(dnr: String, email: String): Result<Int> {
        val deviceId = deviceIdUtil.getDeviceId()
        return bookingRemoteDataSource.importBooking(deviceId, dnr, email)
    }

    private suspend fun refreshBookingDetail(bookingDetailReference: String, bookingKey: String) {
        val result = bookingDetailRemoteDataSource.getBookingDetail(bookingDetailReference)
        if (result.isSuccess) {
            val bookingDetail = result.getOrThrow()
            val json = objectMapper.writeValueAsString(bookingDetail)
            // Inserts or replaces the JSON under the booking key. A failed fetch leaves any
            // earlier stored detail in place.
            bookingDetailLocalDataSource.updateOrInsert(bookingKey, json)
        }
    }

    override suspend fun delete(booking: Booking): Result<Unit> {
        val bookingKey = bookingKey(booking)
        booking.details?.let {
            // The remote delete runs only when a detail reference exists. Its outcome does not
            // stop the local deletions that follow.
            bookingDetailRemoteDataSource.deleteBookingDetail(it)
        }
        bookingLocalDataSource.deleteSync(bookingKey)
        bookingDetailLocalDataSource.delete(bookingKey)
        return Result.success(Unit)
    }

    override suspend fun deleteAllFromAccount(): Result<Unit> {
        // Detail rows are removed before the bookings they belong to.
        bookingDetailLocalDataSource.deleteAllFromAccount()
        bookingLocalDataSource.deleteAllFromAccount()
        return Result.success(Unit)
    }

    override fun updateBooking(journeyId: String, provenance: JourneyProvenance?) {
        if (provenance == null) {
            return
        }
        // Runs in a new scope that nobody waits for, so updateBooking returns before the save
        // happens. If no stored booking matches the journey id, nothing is saved.
        CoroutineScope(ioDispatcher).launch {
            val booking = bookingLocalDataSource.getBookingByJourneyId(journeyId).firstOrNull() ?: return@launch
            bookingLocalDataSource.saveBooking(booking.copy(journeyProvenance = provenance))
        }
    }

    companion object {
        /**
         * Default time related cache values.
         */
        private const val CACHE_EXPIRATION = (10 * 60 * 1000).toLong() // 10 minutes
        /**
         * Shared by all instances in the process. It holds the time of the last successful fetch,
         * as given by clock.now.time.
         */
        private var lastSuccessfulBookingSync: Long = 0

        private var instance: BookingRepository? = null

        /**
         * Synchronized, so concurrent first calls build a single instance. Later calls return it
         * and ignore the context passed in.
         */
        @Synchronized
        fun getInstance(context: Context): BookingRepository = instance
            ?: create(context, AkamaiNetworkProtection()).also { instance = it }

        private fun create(context: Context, networkProtection: AkamaiNetworkProtection): BookingRepository {
            val clock = SystemClock()
            // Data sources get the application context, so the singleton does not hold on to a
            // caller's short-lived context.
            val bookingLocalDataSource = BookingLocalDataSource.getInstance(context.applicationContext)
            // Both remote data sources share the one network-protection object passed to create.
            val bookingRemoteDataSource = BookingRemoteDataSource(BookingRemoteDataSource.buildApi(networkProtection))
            val bookingDetailLocalDataSource =
                BookingDetailRoomDataSource(BookingDatabase.getInstance(context.applicationContext))
            val bookingDetailRemoteDataSource =
                BookingDetailRemoteDataSource(BookingDetailRemoteDataSource.buildApi(networkProtection))
            return BookingRepositoryImpl(
                bookingLocalDataSource = bookingLocalDataSource,
                bookingRemoteDataSource = bookingRemoteDataSource,
                bookingDetailLocalDataSource = bookingDetailLocalDataSource,
                bookingDetailRemoteDataSource = bookingDetailRemoteDataSource,
                journeySubscriptionManager = JourneySubscriptionManager(
                    JourneySubscriptionStore.getInstance(context),
                    clock,
                ),
                bookingUtil = BookingUtil(),
                deviceIdUtil = DeviceIdUtil(Preferences(context)),
                clock = clock,
            )
        }

        private val LOGGER = LoggerFactory.getLogger(BookingRepositoryImpl::class.java)
    }
}
