/*
 * Handles the privacy switch by telling the settings view model and recording the consent choice
 * in the tracking profile.
 */
package nl.dortaren.travelplanner.settings

import android.app.Activity
import android.widget.CompoundButton

import nl.dortaren.travelplanner.tracker.profile

class OnPrivacyChangedListener(
    val activity: Activity,
    val viewModel: SettingsViewModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.onPrivacyChanged(isChecked)
        // Checked is recorded as "accept" and unchecked as "deny".
        profile.updateValue(activity, "cookieconsentstatus_app", if(isChecked) "accept" else "deny")
    }

}
