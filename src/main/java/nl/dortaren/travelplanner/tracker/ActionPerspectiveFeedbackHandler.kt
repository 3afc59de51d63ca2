/*
 * Remembers whether an action perspective interaction happened and, only if so, sends one named
 * feedback event through the feedback manager when asked.
 */
package nl.dortaren.travelplanner.tracker

import android.content.Context
import nl.dortaren.travelplanner.feedback.FeedbackManager

class ActionPerspectiveFeedbackHandler(
    private val feedbackManager: FeedbackManager,
) {
    /**
     * Never reset here, so each later send call repeats the event.
     */
    private var actionPerspectiveInteractionOccurred = false

    fun sendFeedbackEventForActionPerspectiveIfApplicable(context: Context) {
        if (actionPerspectiveInteractionOccurred) {
            feedbackManager.sendFeedbackEvent(context, event = "action_perspective_interaction", appendLocale = false)
        }
    }

    fun actionPerspectiveInteractionHappened() {
        actionPerspectiveInteractionOccurred = true
    }
}
