/*
 * Contract for posting a notification that opens a PendingIntentData destination on a channel.
 */
package nl.dortaren.travelplanner.pushnotifications

interface NotificationHandlerInterface {

    fun createNotification(pendingIntentData: PendingIntentData, title: String?, body: String?, channelId: String)

}
