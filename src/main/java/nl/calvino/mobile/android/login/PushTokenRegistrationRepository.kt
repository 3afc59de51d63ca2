/*
 * Registers a push token by loading the configuration with it on the IO dispatcher. Any exception
 * is caught by runCatching and the result is discarded, so callers never learn whether it failed.
 */
package nl.calvino.mobile.android.login

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.mobile.android.util.DispatcherRegistry

class PushTokenRegistrationRepository(val configrationRepo: ConfigurationRepository) {

    // Called from coroutine
    suspend fun registerPushToken(token: String) {
        withContext(DispatcherRegistry.IO) {
            runCatching {
                configrationRepo.loadConfiguration(token)
            }
        }
    }

    // Called from Sync code, like service
    fun registerPushTokenIntentService(token: String) {
        // Blocks the calling thread until the load finishes or fails.
        runBlocking(DispatcherRegistry.IO) {
            runCatching {
                configrationRepo.loadConfiguration(token)
            }
        }
    }
}
