/*
 * Serves the settings screen by reading and writing the action-perspective preference through
 * ActionPerspectivePreferences and by forwarding analytics events to TrackerUtil. A write runs on
 * the computation dispatcher and waits while the configuration repository's request lock is
 * engaged. It then stores the value and only afterwards asks the repository to update the
 * configuration.
 */
package nl.dortaren.travelplanner.settings.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.configuration.ActionPerspectivePreferences
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.settings.SettingsRepository
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.android.util.DispatcherRegistry

class SettingsRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
) : SettingsRepository {
    companion object {
        /**
         * This is the polling interval in milliseconds. For example, a lock held for 1.2 s is
         * first seen released on the fourth check, about 1.5 s in.
         */
        private const val EXECUTION_DELAY = 500L
    }

    override fun isActionPerspectiveEnabled(): Boolean = ActionPerspectivePreferences.isActionPerspectiveEnabled()

    override suspend fun setActionPerspectiveEnabled(isChecked: Boolean) =
        withContext(DispatcherRegistry.computation) {
            // Wait until the configuration request lock is released before updating.
            while (configurationRepository.requestDelayLockEngaged) {
                delay(EXECUTION_DELAY)
            }
            ActionPerspectivePreferences.setActionPerspectiveEnabled(isChecked)
            configurationRepository.updateConfiguration()
        }

    override fun fireAnalyticsEvent(
        category: String,
        action: String,
        value: String,
    ) {
        TrackerUtil.countEvent(
            category,
            action,
            value,
        )
    }
}
