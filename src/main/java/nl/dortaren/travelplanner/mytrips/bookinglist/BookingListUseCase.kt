/*
 * Turns the repository's booking stream into card models for a booking list, and turns a pressed
 * card action back into an event. getBookingsFlow keeps either past or upcoming bookings, using
 * bookingUtil to decide which. It maps each kept booking through mapToBookingOverviewItem, which
 * picks the card's primary action and gets the remaining actions from getActionList.
 * onBookingActionPressed takes the booking and the action the card offered and builds the matching
 * navigation or bottom-sheet event. Preferences supply a feature toggle for the travel guide URL
 * and a Dutch-language check for feedback.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import hirondelle.date4j.DateTime
import java.util.TimeZone
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature.USE_MOCKED_ACTION_PERSPECTIVES
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListBottomSheetUIState
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.ADDITIONAL_INFO_REQUIRED
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.ADD_TO_CALENDAR
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.DELAY_COMPENSATION
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.EXCHANGE
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.FAQ
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.FEEDBACK
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.TICKET_DETAILS
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.TRAVEL_GUIDE
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction.TRIP_DETAILS
import nl.dortaren.travelplanner.util.BookingUtil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.extensions.toApiDate
import nl.calvino.extensions.toDate
import nl.calvino.external.AdvancedPassengerInformationStatus
import nl.calvino.external.Booking

class BookingListUseCase(
    private val bookingRepository: BookingRepository,
    internal val bookingUtil: BookingUtil,
    private val preferences: Preferences,
) {

    /**
     * Null emissions from the repository are dropped, so mapping in getBookingsFlow only ever sees
     * an actual booking list.
     */
    private val bookingsFlow = bookingRepository.getBookings().filterNotNull()

    // A failure thrown while refreshing is folded into the returned result
    suspend fun getRefreshBookings(refresh: Boolean): Result<Unit> =
        runCatching { bookingRepository.refreshBookings(refresh) }.getOrElse { Result.failure(it) }

    /**
     * Suspends until the repository's flow for this key emits once, then returns that value; if
     * the flow completes without emitting, the result is null.
     */
    suspend fun getBookingWithBookingKey(bookingKey: String) =
        bookingRepository.getBooking(bookingKey).firstOrNull()

    private fun BookingListNavigationEvent.toEvent(): BookingListEvent.NavigationEvent =
        BookingListEvent.NavigationEvent(this)

    /**
     * For FAQ, TRAVEL_GUIDE, EXCHANGE and ADDITIONAL_INFO_REQUIRED the result is null when the
     * booking lacks the field that action needs. The other five actions always produce an event.
     */
    fun onBookingActionPressed(
        booking: Booking,
        action: BookingListCardAction,
    ): BookingListEvent? {
        return when (action) {
            TICKET_DETAILS -> BookingListNavigationEvent.NavigateToTicket(
                bookingKey = booking.bookingKey(),
                isPast = bookingUtil.isBookingInPast(booking),
            ).toEvent()
            TRIP_DETAILS -> BookingListNavigationEvent.NavigateToBookingDetail(
                bookingKey = booking.bookingKey(),
                isPast = bookingUtil.isBookingInPast(booking),
            ).toEvent()
            ADD_TO_CALENDAR -> {
                BookingListNavigationEvent.NavigateToShareInAgenda(booking).toEvent()
            }
            FAQ -> {
                booking.readyToGoInformation?.let {
                    BookingListNavigationEvent.NavigateToReadyToGoInformation(
                        it,
                        beneCode = booking.destination?.beneCode.orEmpty()
                    ).toEvent()
                }
            }
            DELAY_COMPENSATION -> {
                BookingListNavigationEvent.NavigateToDelayCompensation.toEvent()
            }
            FEEDBACK -> {
                // A missing feedback URL becomes an empty string rather than a null event;
                // getActionList only offers FEEDBACK when the URL is non-blank.
                BookingListNavigationEvent.NavigateToCustomerFeedback(booking.customerFeedBackUrl.orEmpty())
                    .toEvent()
            }
            TRAVEL_GUIDE -> {
                // With USE_MOCKED_ACTION_PERSPECTIVES on, the URL is a relative path built from
                // the device id and journey id, and booking.travelGuideInfo is ignored. This
                // matches getActionList, which offers TRAVEL_GUIDE under the toggle even when
                // travelGuideInfo is blank.
                booking.journeyId?.let { journeyId ->
                    val url = if (preferences.isFeatureSupported(USE_MOCKED_ACTION_PERSPECTIVES))
                        "/mobile/api/v1/travel-guide/devices/" +
                                "${DeviceIdUtil(preferences).getDeviceId()}/journeys/${journeyId}?force=1"
                    else
                        booking.travelGuideInfo

                    BookingListNavigationEvent.NavigateToTravelGuide(
                        url,
                        journeyId
                    ).toEvent()
                }
            }
            EXCHANGE -> {
                booking.details?.let {
                    BookingListNavigationEvent.NavigateToExchange(it).toEvent()
                }
            }
            // This is the only action that yields a bottom-sheet update instead of a navigation
            // event.
            ADDITIONAL_INFO_REQUIRED -> {
                booking.advancedPassengerInformationInfo?.let {
                    BookingListEvent.UpdateBottomSheet(
                        BookingListBottomSheetUIState.AdvancedPassengerInformationDisclaimer(it)
                    )
                }
            }
        }
    }

    internal fun mapToBookingOverviewItem(booking: Booking): BookingListItemModel {
        val departureTime = booking.departure
        val originName = booking.origin?.name.orEmpty()
        val destinationName = booking.destination?.name.orEmpty()
        val requireAdditionalInfo =
            booking.advancedPassengerInformationInfo?.status == AdvancedPassengerInformationStatus.REQUIRED

        // A booking whose passenger-information status is REQUIRED makes tapping the card open the
        // disclaimer sheet; any other status, including a missing info object, opens the ticket.
        val pressedAction = if (requireAdditionalInfo) {
            ADDITIONAL_INFO_REQUIRED
        } else {
            TICKET_DETAILS
        }

        return BookingListItemModel(
            bookingKey = booking.bookingKey(),
            departureDate = departureTime?.toDate(),
            departureName = originName,
            destinationName = destinationName,
            primaryAction = pressedAction,
            otherActions = getActionList(booking, requireAdditionalInfo),
        )
    }

    private fun getActionList(
        booking: Booking,
        requireAdditionalInfo: Boolean,
    ): List<BookingListCardAction> {
        // Delay compensation counts as applicable once departure lies in the past. Departure is
        // converted through toDate and toApiDate into a date4j DateTime and compared with the
        // current time in the device's default time zone. A null departure or any exception during
        // conversion gives false.
        val isDelayApplicable =
            booking.departure?.let {
                try {
                    val after = DateTime(it.toDate().toApiDate)
                    DateTime.now(TimeZone.getDefault()).gt(after)
                } catch (_: Exception) {
                    false
                }
            } ?: false
        val isBookingInPast = bookingUtil.isBookingInPast(booking)

        return buildList {
            // The filter starts from every enum entry, so the resulting actions follow
            // BookingListCardAction's declaration order.
            addAll(BookingListCardAction.entries)
        }.filter {
            when (it) {
                // TICKET_DETAILS goes in the secondary list only when the disclaimer has taken the
                // primary slot, so the ticket stays reachable without appearing twice.
                TICKET_DETAILS -> {
                    requireAdditionalInfo
                }
                TRIP_DETAILS -> {
                    booking.details != null
                }
                ADD_TO_CALENDAR -> {
                    !isBookingInPast
                }
                FAQ -> {
                    !isBookingInPast && !booking.readyToGoInformation.isNullOrBlank()
                }
                DELAY_COMPENSATION -> {
                    isDelayApplicable
                }
                FEEDBACK -> {
                    // Feedback needs three things: departure already passed, a non-blank URL and a
                    // Dutch language preference.
                    isDelayApplicable && !booking.customerFeedBackUrl.isNullOrBlank() && preferences.isLanguageDutch
                }
                TRAVEL_GUIDE -> {
                    booking.journeyId != null && (!booking.travelGuideInfo.isNullOrBlank() || preferences.isFeatureSupported(
                        USE_MOCKED_ACTION_PERSPECTIVES))
                }
                EXCHANGE -> {
                    booking.details != null && !isBookingInPast
                }
                // ADDITIONAL_INFO_REQUIRED is never a secondary action; it can appear only as the
                // primary action.
                ADDITIONAL_INFO_REQUIRED -> false
            }
        }
    }

    /**
     * Each booking is classified once per emission, and only those whose past status equals
     * isPastBooking are kept. The past list is reversed relative to the repository order, so
     * bookings A, B, C come out as C, B, A. Upcoming bookings keep the repository order.
     */
    fun getBookingsFlow(isPastBooking: Boolean) =
        bookingsFlow
            .map { bookings ->
                bookings
                    .filter { isPastBooking == bookingUtil.isBookingInPast(it) }
                    .map { mapToBookingOverviewItem(it) }
                    .let {
                        if (isPastBooking) {
                            it.reversed()
                        } else {
                            it
                        }
                    }
            }
}
