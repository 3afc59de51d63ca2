/*
 * Shows the settings screen in Compose using the view model provided by Koin, and collects that
 * view model's event flow alongside it. A privacy change is passed to blueConicProfile as cookie
 * consent.
 */
package nl.dortaren.travelplanner.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.settings.compose.SettingScreen
import nl.dortaren.travelplanner.tracker.TrackerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : AbstractActivity() {
    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNsiContent {
            SettingScreen(viewModel = viewModel)
        }

        lifecycleScope.launch {
            // Collection starts when the activity reaches STARTED, is cancelled when it drops
            // below that, and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.settingsEventFlow.collect { event ->
                    when (event) {
                        is SettingsViewModel.SettingsEvents.OnPrivacyChanged -> {
                            blueConicProfile.setCookieConsent(this@SettingsActivity, event.newValue)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is counted again.
        TrackerUtil.countScreenName(this, "Settings")
    }

    companion object {
        /**
         * REORDER_TO_FRONT brings an existing instance of this activity to the front instead of
         * stacking a new one.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
    }
}
