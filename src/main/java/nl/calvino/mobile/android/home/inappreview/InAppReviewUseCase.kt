/*
 * Decides when the home screen should ask for an in-app review. Two state flows, seeded from
 * InAppReviewSeenPreferences, hold whether the user already reviewed and whether the postpone
 * delay has passed. Both public flows combine them and can emit true only when the user has not
 * reviewed and the delay has passed. After that, one also needs the bookings to change and the
 * other needs the install to be old enough. markAsNotNow and markAsReviewed save to preferences
 * first and then update the state flows, so active collectors recompute.
 */
package nl.calvino.mobile.android.home.inappreview

import java.time.OffsetDateTime
import java.util.Date
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.bookingKey
import nl.calvino.external.Booking

class InAppReviewUseCase(
    val inAppPreferences: InAppReviewSeenPreferences,
    val bookingRepository: BookingRepository,
) {
    private val isAlreadyReviewedFlow =
        MutableStateFlow(inAppPreferences.hasReviewedViaInAppReview)
    /**
     * The delay counts as passed when no date is stored or the stored date is already past; this
     * is checked only once, so the flow does not turn true later just because time passes.
     */
    private val isDelayElapsedForReviewFlow = MutableStateFlow(
        inAppPreferences.inAppReviewNextRequestDate?.time?.let { it < System.currentTimeMillis() } ?: true
    )

    @get:JvmName("getIsBookingsModifiedState")
    val isBookingsModifiedState: Flow<Boolean>
        get() {
            // Each read of the property builds a new flow with its own baseline, so separate
            // collectors compare against separate snapshots.
            var initialList: List<Booking>? = null
            return combine(
                isDelayElapsedForReviewFlow,
                isAlreadyReviewedFlow,
                bookingRepository.getBookings(),
            ) { isDelayElapsed, isAlreadyReviewed, bookings ->
                if (!isAlreadyReviewed && isDelayElapsed)
                    // apply returns the old value, so the first eligible emission stores the
                    // baseline and yields false; later emissions are compared with that baseline.
                    initialList.apply { if (this == null) initialList = bookings }
                        ?.let { !areBookingsListEqual(it, bookings) }
                        ?: false
                else
                    false
            }.distinctUntilChanged()
        }

    val homeScreenInAppReview: Flow<Boolean>
        get() = combine(
            isDelayElapsedForReviewFlow,
            isAlreadyReviewedFlow,
        ) { isDelayElapsed, isAlreadyReviewed ->
            if (!isAlreadyReviewed && isDelayElapsed) {
                val firstInstallDate = inAppPreferences.firstInstallDate
                // Without the demo toggle the interval is 7 days (604800 seconds); an install 8
                // days old gives true.
                val interval = if (inAppPreferences.hasDemoFeature) 1.minutes else installNumberOfDays.days
                firstInstallDate.plusSeconds(interval.inWholeSeconds) < OffsetDateTime.now()
            } else {
                false
            }
        }.distinctUntilChanged()

    fun markAsNotNow() {
        // Postpones the next prompt by 2 days (172800000 ms) from now.
        inAppPreferences.inAppReviewNextRequestDate = (Date().time + 2.days.inWholeMilliseconds).let(::Date)
        isDelayElapsedForReviewFlow.value = false
    }

    fun markAsReviewed() {
        inAppPreferences.hasReviewedViaInAppReview = true
        isAlreadyReviewedFlow.value = true
    }

    internal fun areBookingsListEqual(
        initialList: List<Booking>,
        currentList: List<Booking>
    ): Boolean {
        // For example, lists of 3 and 4 bookings are never equal.
        if (initialList.size != currentList.size) return false
        if (initialList.isNotEmpty()) {
            // With equal sizes, each initial booking's key must occur somewhere in the current
            // list; order does not matter.
            return initialList.all { initialBooking ->
                currentList.isNotEmpty() && currentList.any {
                    bookingKey(it) == bookingKey(initialBooking)
                }
            }
        }
        // Reached only when both lists are empty.
        return true
    }

    companion object {
        private const val installNumberOfDays = 7
    }
}
