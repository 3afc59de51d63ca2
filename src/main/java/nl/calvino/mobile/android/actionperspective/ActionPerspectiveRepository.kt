/*
 * Gathers what an action perspective screen needs: travel guide info fetched on the IO dispatcher,
 * a booking looked up by journey ID, and whether a feedback form may be shown. canShowFeedback and
 * saveShownFeedback share the per-journey submitted flag in ActionPerspectivePreferences, and both
 * obey the same feature toggle that bypasses that flag.
 */
package nl.calvino.mobile.android.actionperspective

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import nl.dortaren.travelplanner.configuration.ActionPerspectivePreferences
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.calvino.external.Booking
import nl.calvino.mobile.api.models.actionperspective.TravelGuideInfo
import nl.calvino.networking.clients.TravelGuideInfoClient

class ActionPerspectiveRepository(
    private val travelGuideInfoClient: TravelGuideInfoClient,
    private val actionPerspectivePreferences: ActionPerspectivePreferences,
    private val preferences: Preferences,
    private val bookingRepository: BookingRepository,
    configurationRepository: ConfigurationRepository
) {

    /**
     * Read once when the repository is built; configurationRepository is not asked again
     * afterwards.
     */
    private val availableFedbackSettings: List<String> = configurationRepository.feedbackSettings

    suspend fun loadInfo(url: String): TravelGuideInfo {
        // Throws IllegalStateException when the client returns null or info with a null or empty
        // message list, so callers must catch it instead of checking for an empty result.
        return withContext(Dispatchers.IO) {
            travelGuideInfoClient.getTravelGuideInfoByUrl(url)
                .takeIf { it?.actionPerspectiveInfo?.messages?.isNotEmpty() == true } ?: error("No action perspective info available for $url")
        }
    }

    /**
     * With the bypass toggle on, feedback is always offered whatever the config says. Otherwise
     * the config must list the key, and a null or empty journeyID skips the submitted check.
     */
    fun canShowFeedback(journeyID: String?): Boolean = when {
        ignoreFeedbackSaveState -> true

        availableFedbackSettings.contains(FEEDBACK_ACTION_PERSPECTIVE_KEY)
            && (journeyID.isNullOrEmpty()
            || !actionPerspectivePreferences.isFeedbackActionPerspectiveSubmitted(journeyID)) -> true

        else -> false
    }

    fun saveShownFeedback(journeyID: String) {
        // With the toggle on nothing is stored, so canShowFeedback keeps returning true for the
        // same journey.
        if (!ignoreFeedbackSaveState) {
            actionPerspectivePreferences.setFeedbackActionPerspectiveSubmitted(journeyID)
        }
    }

    /**
     * Evaluated on every access, so a toggle change takes effect on the next call.
     */
    private val ignoreFeedbackSaveState: Boolean
        get() = preferences.isFeatureSupported(Feature.SHOW_AND_IGNORE_SAVED_ACTION_PERSPECTIVE_FEEDBACK)

    suspend fun getBooking(journeyID: String): Booking? {
        // Suspends until the booking flow emits once, then uses only that first value.
        return bookingRepository.getBookingWithJourneyId(journeyID).first()
    }

    companion object {
        private const val FEEDBACK_ACTION_PERSPECTIVE_KEY = "action_perspective"
    }
}
