/*
 * Flow that maps upstream data factories to reminder information by collecting upstream through
 * BookingDetailViewModelReminderCollector.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookingDetailViewModelReminderFlow(
	private val upstream: Flow<BookingDetailDataFactory>,
	private val viewModel: BookingDetailViewModel,
) : Flow<BookingDetailReminderInformation> {
	override suspend fun collect(collector: FlowCollector<BookingDetailReminderInformation>) {
		// The view model is handed on so the collector can read its feature preferences.
		upstream.collect(
			BookingDetailViewModelReminderCollector(
				collector = collector,
				viewModel = viewModel,
			)
		)
	}
}
