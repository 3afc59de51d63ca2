/*
 * Forwards feedback events to the Usabilla SDK and does nothing when no Usabilla instance was
 * supplied.
 */
package nl.dortaren.travelplanner.feedback

import androidx.appcompat.app.AppCompatActivity
import com.usabilla.sdk.ubform.Usabilla

class UsabillaFeedbackManager(val usabilla: Usabilla?) :
    FeedbackHandler {

    override fun sendFeedbackEvent(activity: AppCompatActivity, event: String) {
        // The fragment manager is updated before the event is sent, so the SDK works with this
        // activity.
        usabilla?.updateFragmentManager(activity.supportFragmentManager)
        usabilla?.sendEvent(activity, event)
    }
}
