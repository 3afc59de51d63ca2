/*
 * Recovery step for a nullable journey-descriptor flow.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor

internal suspend fun FlowCollector<JourneyIdDescriptor?>.journeyIdDescriptorCatch(e: Throwable) {
	// The throwable is not inspected; downstream receives a single null instead of an exception.
	emit(null)
}
