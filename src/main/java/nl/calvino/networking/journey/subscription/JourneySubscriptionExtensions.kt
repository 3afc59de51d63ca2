package nl.calvino.networking.journey.subscription

import nl.calvino.external.JourneySubscription

/**
 * Checks if the subscription is a ‘real’ subscription, based on the received notification criteria. This means that,
 * if not the monitoring flag is set and not any notification is set (i.e. none of the lead times is positive), the
 * subscription is not a ‘real’ subscription, and it can safely be ignored.
 *
 * The lead time fields also work as (on/off-) flag for a specific notification type. If the value is positive, the
 * notification type is enabled (the value indicates the offset).
 * Thus an active subscription has a positive value for at least one of the lead time fields.
 */
fun JourneySubscription.isActive(): Boolean = monitoringEnabled || departureNotificationLeadTime > 0 ||
            transferNotificationLeadTime > 0 || arrivalNotificationLeadTime > 0 ||
            readyToGoEnabled || actionPerspectiveEnabled

/**
 * -1 is not positive, so isActive counts a lead time set to this value as off.
 */
val JourneySubscription.Companion.NOTIFICATIONS_OFF: Int
    // Lead time value that disables a notification type
    get() = -1

/**
 * Differs from a plain journey subscription only by enabling actionPerspectiveEnabled.
 */
fun JourneySubscription.Companion.createBookingSubscriptionWithDefaults(journeyId: String? = null): JourneySubscription = createJourneySubscription(journeyId, true)

/**
 * Defaults are monitoring on, departure and arrival notices 10 ahead, and transfer off. Because
 * monitoringEnabled is true, the result is always active.
 */
fun JourneySubscription.Companion.createJourneySubscription(journeyId: String? = null, actionPerspectiveEnabled: Boolean = false): JourneySubscription =
    JourneySubscription(
        monitoringEnabled = true,
        departureNotificationLeadTime = 10,
        transferNotificationLeadTime = NOTIFICATIONS_OFF,
        arrivalNotificationLeadTime = 10,
        readyToGoEnabled = false,
        actionPerspectiveEnabled = actionPerspectiveEnabled,
        keepAliveRequested = false,
        journeyId = journeyId
    )
