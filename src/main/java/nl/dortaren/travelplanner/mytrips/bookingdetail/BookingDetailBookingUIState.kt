/*
 * Describes the booking section of the booking detail screen as one of three states: still
 * loading, a success that bundles the booking with data prepared for display, or an error holding
 * the thrown failure.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.dortaren.travelplanner.shared.JourneyState
import nl.calvino.external.Booking

sealed interface BookingDetailBookingUIState {
    data object Loading : BookingDetailBookingUIState

    /**
     * The stored booking detail and the last-fetched status are nullable, so a success state can
     * exist without either of them.
     */
    data class Success(
        val booking: Booking,
        val bookingDetail: BookingDetailFull?,
        val tripHeaderData: BookingDetailTripHeaderData,
        val bookingDetailLegInformationList: List<BookingDetailLegInformation>,
        val bookingTicketData: List<BookingDetailTicketData>,
        val journeyState: JourneyState,
        val bookingLastFetchedState: LastFetchedStatus?,
    ) : BookingDetailBookingUIState

    data class Error(val error: Throwable) : BookingDetailBookingUIState
}
