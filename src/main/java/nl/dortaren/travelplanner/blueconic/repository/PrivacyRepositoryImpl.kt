/*
 * Implements the privacy repository by passing each flag read and write straight to
 * PrivacyPreferences, with no state of its own. The calamity setter works differently: it switches
 * to the computation dispatcher and polls the configuration repository's request delay lock. Only
 * after the lock is clear does it write the preference and then trigger a configuration update.
 */
package nl.dortaren.travelplanner.blueconic.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.calvino.mobile.android.util.DispatcherRegistry

class PrivacyRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
) : PrivacyRepository {

    override fun isPrivacyDisclaimerAccepted(): Boolean {
        return PrivacyPreferences.isPrivacyDisclaimerAccepted()
    }

    override fun setPrivacyDisclaimerAccepted(value: Boolean) {
        PrivacyPreferences.setPrivacyDisclaimerIsAccepted(value)
    }

    override fun isDisclaimerConfirmed(): Boolean {
        return PrivacyPreferences.isDisclaimerConfirmed()
    }

    override fun setDisclaimerConfirmed(value: Boolean) {
        PrivacyPreferences.setDisclaimerIsConfirmed(value)
    }

    override fun isOldDisclaimerConfirmed(): Boolean {
        return PrivacyPreferences.isOldDisclaimerConfirmed()
    }
    override fun isCalamityEnabled(): Boolean {
        return PrivacyPreferences.isCalamityDisclaimerAccepted()
    }

    override suspend fun setCalamityEnabled(isChecked: Boolean) {
        withContext(DispatcherRegistry.computation) {
            // Wait until the request delay lock is released before updating
            while (configurationRepository.requestDelayLockEngaged) {
                // There is no timeout. For example, a lock held for 1.2 s is still engaged at the
                // checks at 0, 500 and 1000 ms, so the write starts after about 1.5 s.
                delay(EXECUTION_DELAY)
            }
            PrivacyPreferences.setCalamityDisclaimerAccepted(isChecked)
            configurationRepository.updateConfiguration()
        }
    }

    companion object {
        /**
         * Poll interval in milliseconds for the lock loop.
         */
        private const val EXECUTION_DELAY = 500L
    }
}
