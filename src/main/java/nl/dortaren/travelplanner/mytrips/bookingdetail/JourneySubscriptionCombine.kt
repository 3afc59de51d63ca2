/*
 * Builds the journey subscription UI state from the subscription wrapper, the reminder information
 * and an error message. A MISSING journey provenance short-circuits to NotAvailable and ignores
 * the other inputs. Any other provenance yields Success, whose flags come from the reminder
 * information and whose error resource comes from the message.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.external.JourneyProvenance
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionWithIsActive

/**
 * Convenience method to combine the subscription, reminder information and error message into a
 * single [JourneySubscriptionUIState].
 *
 * @param isActiveJourney A [JourneySubscription] wrapped within a [JourneySubscriptionWithIsActive].
 *
 */
internal fun combineJourneySubscription(
    isActiveJourney: JourneySubscriptionWithIsActive,
    reminderInformation: BookingDetailReminderInformation,
    journeySubscriptionErrorMessage: BookingDetailViewModel.JourneySubscriptionErrorMessage
): JourneySubscriptionUIState {
    return when (reminderInformation.journeyProvenance) {
        // Only MISSING disables the feature, and the subscription and error message are not read
        // in this case.
        JourneyProvenance.MISSING -> JourneySubscriptionUIState.NotAvailable
        else -> {
            JourneySubscriptionUIState.Success(
                journeySubscription = isActiveJourney.journeySubscription,
                subscriptionIsActive = isActiveJourney.isActive,
                readyToGoEnabled = reminderInformation.destinationInfo != null,
                transfers = reminderInformation.transferInformation.isNotEmpty(),
                savedTripsMessage = false,
                errorMessageResource = journeySubscriptionErrorMessage.resourceId
            )
        }
    }
}
