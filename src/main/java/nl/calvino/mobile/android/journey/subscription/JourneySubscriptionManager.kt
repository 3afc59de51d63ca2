/*
 * Keeps one observable snapshot of a journey subscription and its active flag in step with a
 * callback-based JourneySubscriptionStore. It turns the store's save and delete callbacks into
 * suspend calls that return Result. observeSubscription seeds the shared state flow from the store
 * for a descriptor. saveSubscription, createSubscription and deleteSubscription rewrite that same
 * flow when the store reports success, so collectors see whichever descriptor was last observed or
 * changed. setInitialSubscriptions writes default subscriptions for upcoming imported bookings
 * straight to the store and only logs the outcome.
 */
package nl.calvino.mobile.android.journey.subscription

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import nl.calvino.extensions.toDate
import nl.calvino.external.Booking
import nl.calvino.external.JourneySubscription
import nl.calvino.networking.journey.subscription.createBookingSubscriptionWithDefaults
import nl.calvino.networking.journey.subscription.isActive
import nl.calvino.util.clock.Clock
import nl.dortaren.travelplanner.InternationalApplication

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class JourneySubscriptionManager(
    private val journeySubscriptionStore: JourneySubscriptionStore,
    private val clock: Clock
) {

    private var journeyIdDescriptor: JourneyIdDescriptor? = null

    /**
     * There is one flow for the whole manager, not one per descriptor. Until observeSubscription
     * or a successful save or delete runs, it reports inactive with action perspective disabled.
     */
    private val _journeySubscriptionData = MutableStateFlow(
        JourneySubscriptionWithIsActive(
            false,
            JourneySubscription(actionPerspectiveEnabled = false)
        )
    )

    fun observeSubscription(journeyIdDescriptor: JourneyIdDescriptor): StateFlow<JourneySubscriptionWithIsActive> {
        this.journeyIdDescriptor = journeyIdDescriptor

        // Reads the store synchronously, so the returned flow already holds this descriptor's
        // current state when the caller starts collecting.
        _journeySubscriptionData.update {
            JourneySubscriptionWithIsActive(
                isActive = isSubscriptionActive(journeyIdDescriptor),
                journeySubscription = journeySubscriptionStore.getSubscriptionForBooking(journeyIdDescriptor)
            )
        }

        return _journeySubscriptionData.asStateFlow()
    }

    suspend fun createSubscription(
        journeyIdDescriptor: JourneyIdDescriptor
    ) = saveSubscription(
        journeyIdDescriptor,
        JourneySubscription.createBookingSubscriptionWithDefaults()
    )

    private fun isSubscriptionActive(
        journeyIdDescriptor: JourneyIdDescriptor
    ): Boolean {
        // Short-circuits: the stored subscription is only fetched and checked with isActive when
        // the store reports that one exists for the descriptor.
        return journeySubscriptionStore.hasSubscription(journeyIdDescriptor) &&
            journeySubscriptionStore.getSubscriptionForBooking(journeyIdDescriptor).isActive()
    }

    suspend fun setInitialSubscriptions(bookings: List<Booking>) {
        bookings.forEach { booking ->
            val departure = booking.departure?.toDate()
            // Only future departures get a subscription. A booking with no departure, one
            // departing exactly at clock.now, or one that departed yesterday is skipped, because
            // after is strict.
            if (departure != null && departure.after(clock.now)) {
                LOGGER.info("adding subscription for ${booking.journeyId}")
                booking.journeyId?.let { journeyId ->
                    val journeyIdDescriptor = JourneyIdDescriptor(journeyId, false)
                    val subscription =
                        JourneySubscription.createBookingSubscriptionWithDefaults(journeyId)
                    // Goes straight to the store, so the state flow is not updated here and
                    // success or failure is only logged.
                    journeySubscriptionStore.saveSubscription(
                        journeyIdDescriptor,
                        subscription,
                        onSuccess = {
                            InternationalApplication.logEntry(
                                "Created subscription for newly imported booking ${booking.dnr}"
                            )
                        },
                        onError = {
                            LOGGER.info("XXX Failed to create subscription for newly imported booking ${booking.dnr}: $it")
                        }
                    )
                }
            }
        }
    }

    suspend fun saveSubscription(
        journeyIdDescriptor: JourneyIdDescriptor,
        subscription: JourneySubscription
    ): Result<Unit> {
        // suspendCoroutine parks the caller until the store calls one of the callbacks. The store
        // must call exactly one of them, once, since resuming the same continuation twice throws
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            journeySubscriptionStore.saveSubscription(
                journeyIdDescriptor,
                subscription,
                onSuccess = { updatedSubscription ->
                    _journeySubscriptionData.update {
                        // The flow takes the subscription the store hands back, while the active
                        // flag is re-read from the store after the save.
                        JourneySubscriptionWithIsActive(
                            isActive = isSubscriptionActive(journeyIdDescriptor),
                            journeySubscription = updatedSubscription
                        )
                    }
                    continuation.resume(Result.success(Unit))
                },
                onError = {
                    LOGGER.error("Could not save subscription: {}", it)
                    continuation.resume(Result.failure(JourneySubscriptionSaveException.FailedToSave))
                }
            )
        }
    }

    suspend fun deleteSubscription(
        journeyIdDescriptor: JourneyIdDescriptor
    ): Result<Unit> {

        return suspendCoroutine { continuation ->

            journeySubscriptionStore.deleteSubscription(
                journeyIdDescriptor,
                {
                    // After a delete, both the active flag and the subscription are re-read from
                    // the store for this descriptor.
                    _journeySubscriptionData.update {
                        JourneySubscriptionWithIsActive(
                            isActive = isSubscriptionActive(journeyIdDescriptor),
                            journeySubscription = journeySubscriptionStore.getSubscriptionForBooking(
                                journeyIdDescriptor
                            )
                        )
                    }

                    continuation.resume(Result.success(Unit))
                },
                {
                    LOGGER.error("Could not delete subscription: {}", it)
                    // Failures come back as Result.failure rather than being thrown, so callers
                    // must inspect the returned Result.
                    continuation.resume(Result.failure(JourneySubscriptionSaveException.FailedToDelete))
                }
            )
        }
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(JourneySubscriptionManager::class.java)
    }
}
