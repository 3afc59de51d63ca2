package nl.dortaren.travelplanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.pushnotifications.CalamityNotificationData
import nl.dortaren.travelplanner.pushnotifications.ForegroundNotificationService
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.util.DispatcherRegistry

/**
 * Backs every AbstractActivity: the foreground calamity banners and the access-token check on
 * resume.
 */
class AbstractActivityViewModel(
    private val loginManager: LoginManager,
) : ViewModel() {

    val calamityForegroundNotificationFlow: SharedFlow<CalamityNotificationData> =
        ForegroundNotificationService.getCalamityFlow()

    /**
     * Refreshes the access token in the background when it has expired. A failure is only logged;
     * the screen goes on without a token.
     */
    fun checkAccessToken() {
        viewModelScope.launch(DispatcherRegistry.IO) {
            runCatching { loginManager.checkAccessToken() }
                .onFailure { InternationalApplication.logEntry("checkAccessToken failed on resume: ${it.message}") }
        }
    }
}
