/*
 * Builds SettingsViewModel over two in-memory fakes that write into one shared map, then switches
 * the travel-guide and calamity toggles off. It idles the main looper and checks the map, the view
 * state flow and the analytics events the settings fake recorded.
 */
package nl.dortaren.travelplanner.settings

import android.app.Application
import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** A settings toggle is stored, and the screen's state follows once it is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    /**
     * All three toggles start true, so each false read afterwards can only come from the view
     * model's writes.
     */
    private val stored = mutableMapOf("privacy" to true, "calamity" to true, "actionPerspective" to true)
    private val events = mutableListOf<String>()

    private val privacy = object : PrivacyRepository {
        override fun isPrivacyDisclaimerAccepted() = stored["privacy"]!!
        override fun setPrivacyDisclaimerAccepted(value: Boolean) { stored["privacy"] = value }
        // The disclaimer members answer fixed values; only the privacy and calamity toggles go
        // through the map.
        override fun isDisclaimerConfirmed() = true
        override fun setDisclaimerConfirmed(value: Boolean) {}
        override fun isOldDisclaimerConfirmed() = true
        override fun isCalamityEnabled() = stored["calamity"]!!
        override suspend fun setCalamityEnabled(isChecked: Boolean) { stored["calamity"] = isChecked }
    }

    private val settings = object : SettingsRepository {
        override fun fireAnalyticsEvent(category: String, action: String, value: String) { events += "$category/$action/$value" }
        override suspend fun setActionPerspectiveEnabled(isChecked: Boolean) { stored["actionPerspective"] = isChecked }
        override fun isActionPerspectiveEnabled() = stored["actionPerspective"]!!
    }

    @Test
    fun togglesAreStoredAndShown() {
        val viewModel = SettingsViewModel(privacy, settings)
        viewModel.onActionPerspectiveChanged(false)
        viewModel.onCalamityChanged(false)
        // Runs any work still queued on the main looper before the asserts read the map and the
        // state.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(stored["actionPerspective"]!!)
        assertFalse(stored["calamity"]!!)
        val state = viewModel.settingsViewStateFlow.value
        // The expected switch state pairs true with the stored false.
        assertEquals(SettingsViewState.ActionPerspectiveSwitchState(true, false), state.actionPerspective)
        assertFalse(state.calamityIsEnabled)
        // Only the calamity change is expected to fire an analytics event, with "deny" for false;
        // the travel-guide change records none.
        assertEquals(listOf("calamity/changeCalamity/deny"), events)
    }
}
