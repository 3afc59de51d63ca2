/*
 * Pairs a journey subscription with a flag for whether it is active.
 */
package nl.calvino.mobile.android.journey.subscription

import nl.calvino.external.JourneySubscription

data class JourneySubscriptionWithIsActive (
    val isActive: Boolean,
    val journeySubscription: JourneySubscription,
)
