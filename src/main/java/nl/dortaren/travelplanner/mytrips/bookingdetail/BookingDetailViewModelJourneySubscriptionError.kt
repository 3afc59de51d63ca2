/*
 * Recovery step for a journey subscription state flow.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

internal suspend fun FlowCollector<JourneySubscriptionUIState>.handleJourneySubscriptionError(
	e: Throwable
) {
	// Any throwable becomes one Error state for the UI.
	emit(JourneySubscriptionUIState.Error)
}
