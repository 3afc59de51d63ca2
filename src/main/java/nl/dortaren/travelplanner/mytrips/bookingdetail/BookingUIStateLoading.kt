package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Convenience method to reuse the input flow collector to emit a loading state.
 */
internal suspend fun FlowCollector<BookingDetailBookingUIState>.emitLoading() {
    // Suspends until the collector accepts the loading state.
    emit(BookingDetailBookingUIState.Loading)
}
