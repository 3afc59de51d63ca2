package nl.dortaren.travelplanner.pushnotifications

/**
 * This class represents the data that is received with a calamity notification.
 */
data class CalamityNotificationData(
        val title: String,
        val message: String,
        val type: String,
        val url: String?,
        val nextBestActionType: String,
        val nextBestActionUrl: String?
)
