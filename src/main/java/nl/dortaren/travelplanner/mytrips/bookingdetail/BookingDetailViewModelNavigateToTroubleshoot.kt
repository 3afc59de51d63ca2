/*
 * For a non-null booking, sends the troubleshoot navigation event after one second and then
 * cancels the given scope.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import nl.calvino.external.Booking

suspend fun BookingDetailViewModel.navigateToTroubleshoot(
	booking: Booking?,
	scope: CoroutineScope
) {
	// A null booking sends nothing and leaves the scope running.
	if (booking == null) {
		return
	}
	// If the caller is cancelled during this wait, neither the send nor the cancel runs.
	delay(1000)
	_navigationEventFlow.send(BookingDetailNavigationEvent.NavigateToTroubleshoot)
	// Navigation happens only once; stop the surrounding collection afterwards.
	scope.cancel("Navigated to troubleshoot")
}
