/*
 * Collector adapter that turns each BookingDetailDataFactory into BookingDetailReminderInformation
 * and passes it downstream.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.managers.bookingKey

internal class BookingDetailViewModelReminderCollector(
	private val collector: FlowCollector<BookingDetailReminderInformation>,
	private val viewModel: BookingDetailViewModel
) : FlowCollector<BookingDetailDataFactory> {
	override suspend fun emit(value: BookingDetailDataFactory) {
		// The instant-notifications feature check runs again for every emitted value, so a
		// preference change affects the next value.
		collector.emit(value.createBookingReminderInformation(
			bookingKey(value.booking),
			viewModel.preferences.isFeatureSupported(Feature.INSTANT_NOTIFICATIONS)
		))
	}
}
