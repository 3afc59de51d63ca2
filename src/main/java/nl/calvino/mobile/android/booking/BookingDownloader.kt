package nl.calvino.mobile.android.booking

import android.content.Context
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.api.models.journey.JourneySubscription
import nl.calvino.mobile.clock.Clock
import nl.calvino.mobile.clock.SystemClock
import nl.calvino.networking.bookings.BookingClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BookingDownloader
internal constructor(private val bookingRepository: BookingRepository, private val bookingClient: BookingClient, private val subscriptionStore: JourneySubscriptionStore, private val clock: Clock) {

    /**
     * Retrieve bookings into the BookingRepository
     *
     * @param deviceId   The device ID, for searching bookings
     * @param force      Whether to force refresh, or allow cache to be used.
     * @param onSuccess  A callback for success
     * @param onFailure  A callback for API errors
     */
    fun getBookings(
        deviceId: String,
        force: Boolean,
        onSuccess: (List<Booking>) -> Unit,
        onFailure: (Int) -> Unit
    ) {
        val now = clock.now.time

        LOGGER.info("Retrieving bookings, force=$force and lastSuccess=$lastSuccess (now=$now)")

        // The window is 600,000 ms (10 minutes). With lastSuccess = 1,000,000, calls without force
        // are served from the repository until now reaches 1,600,000. lastSuccess starts at 0, so
        // the first call fetches.
        if (!force && lastSuccess + CACHE_EXPIRATION > now) {
            // Stop here because the cached bookings have not expired yet and can be used
            LOGGER.info("Not retrieving bookings because cached version has not expired yet")

            onSuccess(bookingRepository.getBookings())

            return
        }

        // A failure leaves lastSuccess unchanged, so the next call fetches again.
        bookingClient.getBookings(deviceId, { this.onSuccess(it, onSuccess) }, onFailure)
    }

    private fun onSuccess(bookings: List<Booking>, success: (List<Booking>) -> Unit) {
        // Successfully retrieved bookings: store them in the repository, which returns the newly imported ones.
        // A subscription will automatically be created for all newly imported bookings which
        // have a departure date in the future.
        val newBookings = bookingRepository.setBookings(bookings)

        for (newBooking in newBookings) {
            // Only bookings departing after now get a subscription.
            if (newBooking.departure.after(clock.now)) {
                LOGGER.info("adding subscription for " + newBooking.getJourneyId())

                // Bookings without a journey id are skipped, though the line above has already
                // logged them.
                val journeyId = newBooking.journeyId ?: continue
                val descriptor = JourneyIdDescriptor(journeyId, false)
                val subscription = JourneySubscription(journeyId)
                subscription.setDefaults()
                // A failed save is only logged. It does not change the result passed to success or
                // the cache timestamp.
                subscriptionStore.saveSubscription(descriptor, subscription, {
                    InternationalApplication.logEntry(
                        "Created subscription for newly imported booking " + newBooking.dnr
                    )
                }, { err ->
                    LOGGER.info("XXX Failed to create subscription for newly imported booking " + newBooking.dnr + ": " + err)
                })
            }
        }
        // success receives the full list, not just the new bookings. The timestamp is set
        // afterwards, so if success throws, the cache is not marked fresh.
        success(bookings)
        lastSuccess = clock.now.time
    }

    companion object {
        private val CACHE_EXPIRATION = (10 * 60 * 1000).toLong()

        /**
         * Lives in the companion, so it is shared by all instances and resets when the process
         * restarts.
         */
        private var lastSuccess: Long = 0

        private val LOGGER: Logger = LoggerFactory.getLogger(BookingDownloader::class.java)

        /**
         * Create a new BookingDownloader
         *
         * @param context An application context
         * @return A new BookingDownloader instance
         */
        fun create(context: Context) = BookingDownloader(
            BookingRepository.getInstance(context),
            BookingClient(),
            JourneySubscriptionStore.getInstance(context),
            SystemClock()
        )
    }
}
