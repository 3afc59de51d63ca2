/*
 * Shows the privacy disclaimer screen and forwards its toggle and save events to a
 * PrivacyDisclaimerViewModel injected through Koin. Each toggle is first counted through
 * TrackerUtil. The personalisation toggle also updates the cookie consent on blueConicProfile
 * before the view model is told. The Compose content renders only once the view model's UI-state
 * LiveData holds a value. Any emission on the navigation LiveData closes the activity.
 */
package nl.dortaren.travelplanner.blueconic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.livedata.observeAsState
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.tracker.TrackerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyDisclaimerActivity : AbstractActivity() {
    private val viewModel: PrivacyDisclaimerViewModel by viewModel()

    private val interaction = object : PrivacyDisclaimerInteraction {
        override fun onPersonalisationOptInToggleClicked(checked: Boolean) {
            TrackerUtil.countEvent("privacy", "acceptDisclaimer", checked.toString())
            blueConicProfile.setCookieConsent(activity = this@PrivacyDisclaimerActivity, consentGiven = checked)
            viewModel.onPersonalisationCheckedChanged(checked)
        }

        override fun onCalamityOptInToggleClicked(checked: Boolean) {
            TrackerUtil.countEvent("calamity", "acceptDisclaimer", checked.toString())
            viewModel.onCalamityCheckedChanged(checked)
        }

        override fun onSaveClicked() {
            viewModel.onSavePrivacySettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigationObserver()

        setNsiContent {
            // observeAsState yields null until the LiveData first emits, so nothing is drawn
            // before an initial state exists.
            val uiState = viewModel.uiStateObservable.observeAsState().value
            uiState?.let {
                PrivacyDisclaimerScreen(
                    uiModel = it,
                    interaction = interaction
                )
            }
        }
    }

    private fun initNavigationObserver() {
        viewModel.navigationObservable.observe(this) {
            // The emitted value is ignored; any emission finishes the activity.
            finish()
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, PrivacyDisclaimerActivity::class.java)
    }
}
