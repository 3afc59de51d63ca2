/*
 * Base for account screens that gives subclasses a way to run work on the IO dispatcher while an
 * observable loading flag is true. inBackground raises the flag on the calling thread and launches
 * in viewModelScope, so the work is cancelled when the view model is cleared. Each subclass
 * decides how the operation actually runs. The companion gives static access to login state and
 * the injected LoginManager.
 */
package nl.calvino.mobile.android.login

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.login.TokenStorePreferences
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.account.Account
import nl.calvino.mobile.android.util.DispatcherRegistry
import org.koin.java.KoinJavaComponent

abstract class AbstractAccountViewModel(
        application: Application,
        protected val loginManager: LoginManager
) : AndroidViewModel(application) {
    // this means that "isLoadingData" is false by default
    private val _isLoadingData = MutableLiveData(false)

    val isLoadingData: LiveData<Boolean>
        get() = _isLoadingData

    protected fun inBackground(label: String, operation: () -> Unit) {
        InternationalApplication.logEntry("inBackground: $label")
        // Set synchronously with value, so observers see loading before the coroutine starts; this
        // needs the main thread.
        _isLoadingData.value = true
        viewModelScope.launch(DispatcherRegistry.IO) {
            try {
                executeBackgroundOperation(label, operation)
            } finally {
                // postValue is used because this runs on the IO dispatcher, where setting value
                // directly is not allowed.
                _isLoadingData.postValue(false)
                InternationalApplication.logEntry("$label done.")
            }
        }
    }

    /**
     * Called on the IO dispatcher; implementations choose how to invoke operation, for example how
     * its errors are handled.
     */
    protected abstract fun executeBackgroundOperation(label: String, operation: () -> Unit)

    protected fun updateAccount(account: Account) {
        AccountPreferences.setAccount(account)
    }

    protected fun getString(resId: Int): String =
        getApplication<Application>().getString(resId)

    companion object {
        // Logged in means a token is stored; the token is not validated here.
        fun isLoggedIn(): Boolean = TokenStorePreferences.hasToken()

        // The one LoginManager that LoginModule binds; callers outside Koin's reach fetch it here.
        @Suppress("UNUSED_PARAMETER")
        fun getLoginManagerInstance(context: Context): LoginManager = KoinJavaComponent.get(LoginManager::class.java)
    }
}
