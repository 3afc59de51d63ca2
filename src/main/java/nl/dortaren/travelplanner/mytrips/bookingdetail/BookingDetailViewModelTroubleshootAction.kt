/*
 * Handles a troubleshoot action by updating the bottom sheet state or sending a navigation event;
 * other action types do nothing.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import nl.calvino.extensions.toDate

internal suspend fun BookingDetailViewModel.runTroubleshootAction(type: BookingDetailTroubleshootActionType) {
	when (type) {
		BookingDetailTroubleshootActionType.OPEN_HELPDESK -> {
			// Suspends until the first non-null booking; if the flow completes without one, the
			// helpdesk sheet opens with a null dnr.
			val dnr = bookingFlow.filterNotNull().firstOrNull()?.dnr
			_bottomSheetUIStateFlow.update { BookingDetailBottomSheetUIState.Helpdesk(dnr) }
		}

		BookingDetailTroubleshootActionType.OPEN_PLANNER -> {
			// When no booking arrives, origin, destination and departure are all null; departure
			// is also null when the booking has none.
			val booking = bookingFlow.filterNotNull().firstOrNull()
			val origin = booking?.origin
			val destination = booking?.destination
			val departure = booking?.departure?.toDate()
			_navigationEventFlow.send(BookingDetailNavigationEvent.NavigateToPlanATrip(origin, destination, departure))
		}

		BookingDetailTroubleshootActionType.BACK_TO_BOOKING_DETAIL -> {
			_navigationEventFlow.send(BookingDetailNavigationEvent.NavigateBack)
		}

		else -> {}
	}
}
