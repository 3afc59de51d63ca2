/*
 * Maps each BookingDetailDataFactory emission to a Success UI state. The factory supplies the
 * header, legs and ticket data. The journey state is derived first because the last-updated state
 * depends on it. Any emission that completes becomes Success; Loading and Error are never produced
 * here.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.dortaren.travelplanner.domain.bookings.getJourneyState
import nl.dortaren.travelplanner.shared.isRealTimeTravelInformationAvailable

internal fun Flow<BookingDetailDataFactory>.mapToValidOrNullBookingUIState(
    viewModel: BookingDetailViewModel
): Flow<BookingDetailBookingUIState> {
    return map { bookingDetailDataFactory ->
        val journeyState =
            bookingDetailDataFactory.booking.getJourneyState(viewModel.initialSavedLastSeenValue)
        with(bookingDetailDataFactory) {
            BookingDetailBookingUIState.Success(
                booking = booking,
                bookingDetail = bookingDetail,
                tripHeaderData = getTripHeader(),
                bookingDetailLegInformationList = getTripLegs(),
                bookingTicketData = createTicketData(),
                journeyState = journeyState,
                bookingLastFetchedState = getBookingLastUpdatedState(
                    isRealTime = journeyState.isRealTimeTravelInformationAvailable()
                )
            )
        }
    }
}
