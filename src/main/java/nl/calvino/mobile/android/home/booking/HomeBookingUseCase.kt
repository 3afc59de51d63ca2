/*
 * Builds the home screen's list of upcoming journeys by joining stored booking details with the
 * bookings that `bookingUtil` marks as upcoming, matched on booking key. The pipeline in
 * `getUpcomingJourneyInfoListFlow` chains the private `Flow` extensions in order: combine, sort
 * and cap, then map each pair into an `NsiUpcomingJourneyInfo`. The two `refresh` methods only
 * delegate to the repository, so data they refresh appears here only through the repository flows.
 */
package nl.calvino.mobile.android.home.booking

import androidx.annotation.VisibleForTesting
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import nl.dortaren.travelplanner.bookerPlannerBase.NsiUpcomingJourneyInfo
import nl.dortaren.travelplanner.domain.bookings.getJourneyState
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.SeenBookingDetailManager
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.dortaren.travelplanner.shared.JourneyState
import nl.dortaren.travelplanner.util.BookingUtil
import nl.dortaren.travelplanner.util.extensions.emitLastValueOnInterval
import nl.calvino.extensions.toDate
import nl.calvino.external.Booking
import nl.calvino.external.StopType
import nl.calvino.mobile.android.util.DispatcherRegistry

class HomeBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val bookingUtil: BookingUtil = BookingUtil(),
    private val seenBookingDetailManager: SeenBookingDetailManager
) {

    /**
     * Refresh booking details of the upcoming bookings.
     */
    suspend fun refreshBookingDetails(): Result<Unit> {
        return bookingRepository.refreshUpcomingBookingDetails()
    }

    /**
     * Refresh the bookings.
     *
     * @param force Whether to force a refresh or not.
     */
    suspend fun refreshBookings(force: Boolean): Result<Unit> {
        return bookingRepository.refreshBookings(force)
    }

    /**
     * Any upstream error ends the flow with a single empty list, and it stops emitting afterwards.
     */
    fun getUpcomingJourneyInfoListFlow(): Flow<List<NsiUpcomingJourneyInfo>> {
        // `flowOn` moves only the operators above it onto the IO dispatcher. The final mapping,
        // including the seen-state lookup, runs in the collector's context.
        return bookingRepository.getBookingDetails()
            .emitLastValueOnInterval(30.seconds)
            .mergeWithUpcomingBookings()
            .sortAndLimitBookings()
            .flowOn(DispatcherRegistry.IO)
            .mapToHomeBookingDetails()
            .catch {
                emit(emptyList())
            }
    }

    /* region Mapping */
    /**
     * Combines booking details with the upcoming bookings, keyed by booking key.
     */
    private fun Flow<List<BookingDetailFull>>.mergeWithUpcomingBookings(): Flow<List<Triple<String, BookingDetailFull?, Booking>>> {
        // `combine` emits nothing until both sources have emitted once, then re-emits whenever
        // either changes. Details whose key matches no upcoming booking are dropped. If two
        // details share a key, `associateBy` keeps the last one.
        return combine(
            bookingRepository.getBookings().filterUpcomingBookings(),
        ) { bookingDetails, bookings ->
            val detailsMap = bookingDetails.associateBy { it.bookingKey }
            bookings.map { booking ->
                val key = booking.bookingKey()
                // A booking without a stored detail still appears, with a null detail, so the
                // mapper falls back to the booking's own fields.
                Triple(key, detailsMap[key], booking)
            }
        }
    }

    /**
     * Sort bookings by departure time and only include the first 10 bookings.
     */
    private fun Flow<List<Triple<String, BookingDetailFull?, Booking>>>.sortAndLimitBookings(): Flow<List<Triple<String, BookingDetailFull?, Booking>>> {
        // The sort is stable, so bookings with equal departures keep their order. With 12 upcoming
        // bookings, only the 10 earliest are kept.
        return map { bookings ->
            bookings.sortedBy { triple -> triple.third.departure }
                .take(10)
        }
    }

    /**
     * Maps the flow of bookings to a flow of upcoming journey info based on the booking details.
     */
    private fun Flow<List<Triple<String, BookingDetailFull?, Booking>>>.mapToHomeBookingDetails(): Flow<List<NsiUpcomingJourneyInfo>> =
        map { list ->
            list.map { (bookingKey, bookingDetail, booking) ->
                mapToHomeBookingDetail(bookingKey, bookingDetail, booking)
            }
        }

    /**
     * Maps booking detail to upcoming journey info.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun mapToHomeBookingDetail(
        bookingKey: String,
        bookingDetail: BookingDetailFull?,
        booking: Booking?
    ): NsiUpcomingJourneyInfo {
        // Origin comes from the first leg and destination from the last. An empty itinerary gives
        // no origin or destination stop.
        val originStop =
            bookingDetail?.detail?.itinerary?.firstOrNull()?.stops?.firstOrNull { it.type == StopType.ORIGIN }
        val destinationStop =
            bookingDetail?.detail?.itinerary?.lastOrNull()?.stops?.firstOrNull { it.type == StopType.DESTINATION }

        // Times prefer the detail's stop times and fall back to the booking's times. Station names
        // always come from the booking, and platforms only from the detail.
        return NsiUpcomingJourneyInfo(
            bookingKey = bookingKey,
            departureTimestamp = originStop?.departureTime?.toDate() ?: booking?.departure?.toDate(),
            departureStationName = booking?.origin?.name,
            departurePlatform = originStop?.platform,
            arrivalTimestamp = destinationStop?.arrivalTime?.toDate() ?: booking?.arrival?.toDate(),
            arrivalStationName = booking?.destination?.name,
            arrivalPlatform = destinationStop?.platform,
            journeyState = booking?.getJourneyState(
                seenBookingDetailManager.getJourneyLastUpdateLastSeenByUser(bookingKey)
            ) ?: JourneyState.Unavailable,
        )
    }

    private fun Flow<List<Booking>>.filterUpcomingBookings(): Flow<List<Booking>> {
        return map { bookings ->
            bookings.filter(bookingUtil::isUpcomingBooking)
        }
    }
    /* endregion */
}
