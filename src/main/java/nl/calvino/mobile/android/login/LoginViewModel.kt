/*
 * Tracks the login state of the account screen. The start state comes from isLoggedIn(). Logout
 * switches to Loading and runs in the background. Any exception from a background operation turns
 * into an internal error state.
 */
package nl.calvino.mobile.android.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.components.R
import nl.calvino.mobile.android.networking.login.LoginManager

/**
 * Account screen state: LoggedIn while a token is stored, Logout once logging out is done.
 */
class LoginViewModel(
    application: Application,
    loginManager: LoginManager,
) : AbstractAccountViewModel(application, loginManager) {

    private val _loginUiState = MutableLiveData<LoginUiState>(
        if (isLoggedIn()) LoginUiState.LoggedIn else LoginUiState.Logout
    )
    val loginUiState: LiveData<LoginUiState>
        get() = _loginUiState

    fun logout() {
        _loginUiState.value = LoginUiState.Loading
        inBackground("logout") {
            loginManager.logout()
            // postValue, since this may run off the main thread, where setting the value directly
            // is not allowed.
            _loginUiState.postValue(LoginUiState.Logout)
        }
    }

    /**
     * Catches any Exception from the operation and logs it as "<label> failed", e.g. "logout
     * failed". It then posts Error, so the screen leaves Loading.
     */
    override fun executeBackgroundOperation(label: String, operation: () -> Unit) {
        try {
            operation()
        } catch (e: Exception) {
            InternationalApplication.logEntry("$label failed", e)
            _loginUiState.postValue(LoginUiState.Error(R.string.internal_error))
        }
    }
}
