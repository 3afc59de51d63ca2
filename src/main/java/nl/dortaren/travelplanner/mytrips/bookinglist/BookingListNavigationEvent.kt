/*
 * Lists each screen the booking list can ask to open, and the data each one needs. Most bookings
 * are passed by key with a past flag, but agenda sharing carries the whole Booking.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import nl.calvino.external.Booking

sealed interface BookingListNavigationEvent {
    data class NavigateToBookingDetail(
        val bookingKey: String,
        val isPast: Boolean,
    ) : BookingListNavigationEvent

    data class NavigateToTicket(
        val bookingKey: String,
        val isPast: Boolean,
    ) : BookingListNavigationEvent

    data class NavigateToCustomerFeedback(
        val url: String,
    ) : BookingListNavigationEvent

    data class NavigateToShareInAgenda(
        val booking: Booking,
    ) : BookingListNavigationEvent

    data class NavigateToExchange(
        val bookingDetailPath: String,
    ) : BookingListNavigationEvent

    data class NavigateToReadyToGoInformation(
        val readyToGoInfo: String,
        val beneCode: String,
    ) : BookingListNavigationEvent

    /**
     * The guide info may be null, but a journey id must always be given.
     */
    data class NavigateToTravelGuide(
        val travelGuideInfo: String?,
        val journeyId: String,
    ) : BookingListNavigationEvent

    /**
     * These last two destinations take no arguments, so each is a single shared object.
     */
    data object NavigateToDelayCompensation : BookingListNavigationEvent

    data object NavigateToImportTicket : BookingListNavigationEvent
}
