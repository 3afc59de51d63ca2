/*
 * Shows a calamity detail screen in Compose and turns the view model's navigation events into
 * screen changes. The start intent stores the message URL, the next-best-action URL and the action
 * type as extras, and Koin passes these to CalamityDetailViewModel when the view model is first
 * used. Button and back presses on the screen go through the listener to the view model, which
 * emits a navigation state. The observer, registered before the content is set, reacts to that
 * state by starting the matching activity or the browser and finishing this one.
 */
package nl.calvino.mobile.android.calamity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.calvino.external.NextBestActionType
import nl.calvino.mobile.android.helpdesk.HelpdeskActivity
import nl.calvino.mobile.android.util.IntentUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CalamityDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Either URL may be null. The type is stored as a Serializable and read back with
         * getSerializable, so these extra keys must match the ones read in the viewModel block.
         */
        fun getStartIntent(context: Context, messageUrl: String?, nextBestActionUrl: String?, nextBestActionType: NextBestActionType): Intent =
            Intent(
                context,
                CalamityDetailActivity::class.java
            ).apply {
                putExtra("intent:calamityMessageUrl", messageUrl)
                putExtra("intent:calamityNextBestActionUrl", nextBestActionUrl)
                putExtra("intent:calamityNextBestActionType", nextBestActionType)
            }
    }

    /**
     * The lambda runs lazily, when viewModel is first touched in onCreate, so the extras are read
     * at that point; a missing extra gives a null parameter.
     */
    private val viewModel: CalamityDetailViewModel by viewModel {
        parametersOf(
            intent.extras?.getString("intent:calamityMessageUrl"),
            intent.extras?.getString("intent:calamityNextBestActionUrl"),
            intent.extras?.getSerializable("intent:calamityNextBestActionType")
        )
    }

    private val interactionListener = object : CalamityDetailScreenInteractionListener {
        override fun onNextBestActionButtonClick() {
            viewModel.onNextBestActionClick()
        }

        override fun onBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initNavigationObserver()

        setNsiContent {
            val uiState by viewModel.uiState.observeAsState()
            // Nothing is drawn until uiState holds its first value.
            uiState?.let {
                CalamityDetailScreen(
                    uiState = it,
                    listener = interactionListener
                )
            }
        }
    }

    private fun initNavigationObserver() {
        viewModel.navigationState.observe(this) {
            when (it) {
                is CalamityDetailNavigationState.Planner -> launch(PlanATripActivity.getStartIntent(this))
                is CalamityDetailNavigationState.ServiceCenter -> launch(HelpdeskActivity.getStartIntent(this, null))
                is CalamityDetailNavigationState.TravelUpdate -> launchInBrowser(it.url)
                is CalamityDetailNavigationState.NavigateBack -> finish()
            }
        }
    }

    /**
     * Finishing after the start keeps this screen off the back stack, so Back from the target does
     * not return here.
     */
    private fun launch(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun launchInBrowser(url: String) {
        IntentUtil.openOnWeb(this, url)
        finish()
    }
}
