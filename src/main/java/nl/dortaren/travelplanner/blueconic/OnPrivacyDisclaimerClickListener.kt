/*
 * Records the user's answer to the privacy disclaimer on click: it counts a tracking event, stores
 * the answer in PrivacyPreferences, writes it to the tracking profile, then closes the activity.
 */
package nl.dortaren.travelplanner.blueconic

import android.app.Activity
import android.view.View
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.tracker.profile

/**
 * Handles the privacy disclaimer option selected by user.
 * When some option is selected, the activity will be finished.
 */
class OnPrivacyDisclaimerClickListener(private val activity: Activity,
                                       private val acceptDisclaimer: Boolean) : View.OnClickListener {

    override fun onClick(v: View) {
        // The same "true"/"false" string goes to both the tracking event and the profile value, so
        // the two always agree.
        val status = if (acceptDisclaimer) {
            "true"
        } else {
            "false"
        }
        TrackerUtil.countEvent("privacy", "acceptDisclaimer", status)

        // Either button marks the disclaimer as confirmed, so declining still counts as answered
        // and only the accepted flag holds the choice.
        PrivacyPreferences.setDisclaimerIsConfirmed(true)
        PrivacyPreferences.setPrivacyDisclaimerIsAccepted(acceptDisclaimer)

        profile.updateValue(activity, "cookieconsentstatus_app", status)
        activity.finish()
    }
}
