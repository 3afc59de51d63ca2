package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Convenience method to reuse the input flow collector to emit an error.
 */
internal suspend fun FlowCollector<BookingDetailBookingUIState>.emitError(error: Throwable) {
    // The throwable is passed unchanged as the error state's cause.
    emit(BookingDetailBookingUIState.Error(error))
}
