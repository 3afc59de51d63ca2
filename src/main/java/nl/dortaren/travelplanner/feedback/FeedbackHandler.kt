/*
 * Declares the contract for forwarding a named feedback event from an activity.
 */
package nl.dortaren.travelplanner.feedback

import androidx.appcompat.app.AppCompatActivity

interface FeedbackHandler {
    fun sendFeedbackEvent(activity: AppCompatActivity, event: String)
}
