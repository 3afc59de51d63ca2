/*
 * Holds an immutable snapshot of editor state: three boolean flags and three integer times,
 * compared by value.
 */
package nl.calvino.data.model.legacy.journeysubscription

data class JourneySubscriptionEditorData(
    val isReadyToGo: Boolean,
    val isMonitoring: Boolean,
    val departureTime: Int,
    val transferTime: Int,
    val arrivalTime: Int,
    val actionPerspectiveEnabled: Boolean
)
