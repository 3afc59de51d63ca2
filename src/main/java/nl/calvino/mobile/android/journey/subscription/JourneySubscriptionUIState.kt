/*
 * Screen states for a journey subscription: three stateless objects for error, loading and not
 * available, and a Success case carrying the subscription with its display flags.
 */
package nl.calvino.mobile.android.journey.subscription

import nl.calvino.external.JourneySubscription

sealed interface JourneySubscriptionUIState {
    object Error : JourneySubscriptionUIState
    object Loading : JourneySubscriptionUIState
    object NotAvailable: JourneySubscriptionUIState

    data class Success(
        val journeySubscription: JourneySubscription,
        val subscriptionIsActive: Boolean,
        val readyToGoEnabled: Boolean,
        val transfers: Boolean,
        val savedTripsMessage: Boolean,
        val errorMessageResource: Int? = null,
    ) : JourneySubscriptionUIState
}
