/*
 * Flow that maps each upstream reminder information to a JourneyIdDescriptor by collecting
 * upstream through BookingDetailViewModelJourneyIdCollector.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor

internal class BookingDetailViewModelJourneyIdFlow(
	private val upstream: Flow<BookingDetailReminderInformation>
) : Flow<JourneyIdDescriptor> {

	override suspend fun collect(collector: FlowCollector<JourneyIdDescriptor>) {
		// Upstream is collected anew on every collect call.
		upstream.collect(BookingDetailViewModelJourneyIdCollector(collector))
	}
}
