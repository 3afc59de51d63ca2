/*
 * Defines the two kinds of booking list event: replacing the bottom sheet state, or wrapping a
 * navigation request.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListBottomSheetUIState

sealed interface BookingListEvent {
    data class UpdateBottomSheet(
        val sheetUiState: BookingListBottomSheetUIState,
    ) : BookingListEvent

    data class NavigationEvent(
        val navigationEvent: BookingListNavigationEvent,
    ) : BookingListEvent
}
