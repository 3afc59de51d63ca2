/*
 * Builds the ordered list of intents to open for a push travel message. getPushJourneyIntents
 * looks up the booking with the message's journey id, then branches on the message type.
 * READY_TO_GO gives one ready-to-go web intent. TRAVEL_MESSAGE gives the booking list followed by
 * a booking detail, or, when there is no booking, the trip details screen found through
 * JourneyIdStore and TripsRepository. StartupIntentFactory builds every intent, and the trip path
 * also writes to TravelAdvicePreferences.
 */
package nl.calvino.mobile.android.startup.navigation

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.first
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions
import nl.calvino.external.Booking
import nl.calvino.external.TravelMessage
import nl.calvino.external.TravelMessageType
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import org.slf4j.LoggerFactory

class JourneyNavigationUseCase(
    private val startupIntentFactory: StartupIntentFactory,
    private val bookingsRepository: BookingRepository,
    private val journeyIdStore: JourneyIdStore,
    private val tripsRepository: TripsRepository,
) {

    private val LOGGER = LoggerFactory.getLogger(JourneyNavigationUseCase::class.java)

    /**
     * get intents that needs to be piled on the navigation stack to navigate to deeplink
     */
    suspend fun getPushJourneyIntents(context: Context, pushMessage: TravelMessage): List<Intent> {
        // A message without a journey id cannot be routed, so nothing is opened.
        val journeyId = pushMessage.journeyId ?: return emptyList()

        // Any failure in the lookup, including an empty bookings flow making first() throw,
        // becomes a null booking instead of an exception.
        val booking = runCatching { getBooking(journeyId) }.getOrNull()

        return when (pushMessage.type) {
            TravelMessageType.READY_TO_GO -> getReadyToGoIntents(context, booking)
            TravelMessageType.TRAVEL_MESSAGE -> getTravelMessageIntents(
                context,
                booking,
                journeyId,
                pushMessage
            )

            else -> emptyList()
        }
    }

    private fun getReadyToGoIntents(context: Context, booking: Booking?): List<Intent> {
        // Without ready-to-go information there is no page to show, so this type then yields an
        // empty list.
        val readyToGoUrl = booking?.readyToGoInformation
            ?: return emptyList()

        val beneCode = booking.destination?.beneCode

        val readyToGoWebIntent = startupIntentFactory
            .getBookingListReadyToGoWebIntent(context, readyToGoUrl, beneCode)

        readyToGoWebIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return listOf(readyToGoWebIntent)
    }

    private fun getTravelMessageIntents(
        context: Context,
        booking: Booking?,
        journeyId: String,
        travelMessage: TravelMessage
    ): List<Intent> {
        // This stays RECENT unless the fallback finds a saved trip.
        var listState = BookingListActivity.BookingListState.RECENT

        val actionIntent = if (booking != null) {
            getBookingIntent(context, booking, travelMessage)
        } else {
            // This is reached only when no booking matched, so saved trips are tried as a
            // fallback.
            val trip = getTrip(journeyId)

            if (trip != null) {
                listState = BookingListActivity.BookingListState.SAVED
                getTripIntents(context, trip)

            } else null
        }

        if (actionIntent == null) {
            LOGGER.warn("Could not navigate to journeyId {}", journeyId)
        }

        // The booking list comes first so it sits beneath the detail screen. A found booking gives
        // [list RECENT, booking detail], a trip gives [list SAVED, trip details], and neither
        // gives [list RECENT].
        return listOfNotNull(
            startupIntentFactory.getBookingListIntent(context, listState),
            actionIntent
        )
    }

    /**
     * The journey id is first mapped to a reconCtx, and a missing reconCtx short-circuits to null
     * without querying the repository.
     */
    private fun getTrip(journeyId: String) = journeyIdStore.findReconCtx(journeyId)
        ?.let { tripsRepository.getTripByReconCtx(it) }

    /**
     * Only the first emission of the bookings flow is searched, and the first booking with an
     * equal journeyId wins.
     */
    private suspend fun getBooking(journeyId: String): Booking? = bookingsRepository.getBookings()
        .first()
        .find { it.journeyId == journeyId }

    private fun getTripIntents(context: Context, trip: Trip): Intent {
        // A side effect of building this intent is that a single-trip TravelAdvice and the trip
        // itself are written to the global preferences.
        val advice = TravelAdvice().apply { trips.add(trip) }
        TravelAdvicePreferences.setTravelAdvice(advice)
        TravelAdvicePreferences.setTrip(trip)

        val tripDetailsIntent = startupIntentFactory.getTripDetailsIntent(context)

        tripDetailsIntent.putExtra("intent:reload", true)

        return tripDetailsIntent
    }

    private fun getBookingIntent(
        context: Context,
        booking: Booking,
        travelMessage: TravelMessage
    ): Intent {
        val tab = BookingDetailTabEnum.TIMETABLE
        val key = booking.bookingKey()
        val stationLetter = with(TravelMessageExtensions) { travelMessage.getProvenance() }
        val bookingIntent = startupIntentFactory.getBookingDetailIntent(
            context,
            tab,
            key,
            stationLetter
        )
        bookingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return bookingIntent
    }
}
