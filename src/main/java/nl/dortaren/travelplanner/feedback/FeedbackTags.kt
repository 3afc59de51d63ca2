/*
 * Holds a constant event tag for action perspective interaction feedback.
 */
package nl.dortaren.travelplanner.feedback

class FeedbackTags {
    companion object {
        const val ACTION_PERSPECTIVE_FEEDBACK_TAG = "action_perspective_interaction"
    }
}
