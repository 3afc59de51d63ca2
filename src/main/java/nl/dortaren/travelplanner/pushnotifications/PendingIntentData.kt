/*
 * Holds the destination class and optional extras handed to createNotification.
 */
package nl.dortaren.travelplanner.pushnotifications

data class PendingIntentData(
    val destination: Class<*>,
    val extra: Map<String, Any>?
)
