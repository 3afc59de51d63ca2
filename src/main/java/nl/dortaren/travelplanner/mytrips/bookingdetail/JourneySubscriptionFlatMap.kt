package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionWithIsActive

/**
 * Convenience method to reuse the input flow collector to emit all subscription updates observed
 * by the journey subscription manager of the provided [viewModel] for the provided [destinationInfo].
 */
internal suspend fun FlowCollector<JourneySubscriptionWithIsActive>.emitSubscription(
    viewModel: BookingDetailViewModel,
    destinationInfo: JourneyIdDescriptor
) {
    // emitAll suspends until the observed flow completes, so any code after this call waits while
    // the subscription keeps emitting.
    emitAll(
        flow = viewModel.journeySubscriptionManager.observeSubscription(destinationInfo),
    )

}
