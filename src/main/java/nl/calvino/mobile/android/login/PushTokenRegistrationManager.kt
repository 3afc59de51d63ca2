/*
 * Sends a push notification token to the server through a LoginManager without blocking the
 * caller. The work runs in a GlobalScope coroutine on the dispatcher given to the constructor, and
 * every outcome is written to the application log.
 */
package nl.calvino.mobile.android.login

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException

class PushTokenRegistrationManager(
    private val loginManager: LoginManager,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Register push notification token with server
     * @param token push notification token
     */
    fun registerPushToken(token: String) {

        InternationalApplication.logEntry("inBackground: registerPushToken")

        // GlobalScope ties the coroutine to no lifecycle, so the call returns at once and the
        // registration carries on after the caller is gone.
        GlobalScope.launch(backgroundDispatcher) {
            try {
                loginManager.registerPushToken(token)
            }
            catch (e: LoginManagerRequestFailedException){
                InternationalApplication.logEntry("RegisterPushToken failed: ${e.message}")
            }
            catch (e: Exception){
                InternationalApplication.logEntry("RegisterPushToken threw exception ${e.message}")
            }
            finally {
                InternationalApplication.logEntry("RegisterPushToken done.")
            }
        }
    }

    companion object {
        fun create(context: Context): PushTokenRegistrationManager {
            // The companion factory sets the dispatcher to Dispatchers.IO.
            val loginManagerInstance = AbstractAccountViewModel.getLoginManagerInstance(context)

            return PushTokenRegistrationManager(
                loginManager = loginManagerInstance,
                backgroundDispatcher = Dispatchers.IO
            )
        }
    }
}
