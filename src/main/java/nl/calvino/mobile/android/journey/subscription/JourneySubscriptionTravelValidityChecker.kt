/*
 * Decides whether a journey id leads to something to travel with. It first looks for a booking
 * whose journeyId matches, reading only the first list the booking repository flow emits. Only
 * when that finds nothing does it look up the recon context stored for the id and fetch a saved
 * trip by it. The result is true as soon as either source yields a match, and false when both come
 * back null.
 */
package nl.calvino.mobile.android.journey.subscription

import android.content.Context

import kotlinx.coroutines.flow.first

import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.calvino.external.Booking
import nl.calvino.mobile.android.journey.store.JourneyIdStore

internal object JourneySubscriptionTravelValidityChecker {

    suspend fun hasNavigationTarget(context: Context, journeyId: String): Boolean {
        val booking = getBooking(context, journeyId)

        // Fall back to a saved trip when no booking matches the journey
        var trip: Trip? = null
        if (booking == null) {
            trip = getTrip(context, journeyId)
        }

        if (booking == null && trip == null) {
            return false
        }

        return true
    }

    private fun getTrip(context: Context, journeyId: String): Trip? {
        // Without a stored recon context for the id, the trip lookup is skipped and null is
        // returned.
        val reconCtx = JourneyIdStore.getInstance(context).findReconCtx(journeyId) ?: return null
        return TripsRepository.getInstance(context)
            .getTripByReconCtx(reconCtx)
    }

    private suspend fun getBooking(context: Context, journeyId: String): Booking? {
        val bookings = BookingRepositoryImpl.getInstance(context).getBookings()

        // A null first emission, an empty list or no matching id all fall through to null; the
        // first matching booking wins.
        bookings.first()?.forEach { booking ->
            if (booking.journeyId == journeyId) {
                return booking
            }
        }
        return null
    }
}
