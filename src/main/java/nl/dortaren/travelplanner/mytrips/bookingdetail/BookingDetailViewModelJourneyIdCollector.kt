/*
 * Adapts a collector of JourneyIdDescriptor to receive BookingDetailReminderInformation,
 * forwarding each value as a descriptor.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor

internal class BookingDetailViewModelJourneyIdCollector(
	private val collector: FlowCollector<JourneyIdDescriptor>
) : FlowCollector<BookingDetailReminderInformation> {
	override suspend fun emit(value: BookingDetailReminderInformation) {
		// Each descriptor carries the value's journeyId with false as its second argument.
		collector.emit(
			JourneyIdDescriptor(
				value.journeyId,
				false
			)
		)
	}
}
