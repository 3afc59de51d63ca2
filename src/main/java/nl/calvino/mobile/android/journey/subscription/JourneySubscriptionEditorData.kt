package nl.calvino.mobile.android.journey.subscription

/**
 * Contains all the data for the UI to populate a journey subscription editor screen instance.
 */
data class JourneySubscriptionEditorData(
		val isReadyToGo: Boolean,
		val isMonitoring: Boolean,
		/** The event time for the departure stop. */
		val departureTime: Int,
		/** The event time for the interchange stop. */
		val transferTime: Int,
		/** The event time for the arrival stop. */
		val arrivalTime: Int,
		val actionPerspectiveEnabled: Boolean
)
