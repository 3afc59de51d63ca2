/*
 * States of the account screen; Error carries the string resource to show.
 */
package nl.calvino.mobile.android.login

sealed class LoginUiState {
    object Loading : LoginUiState()
    object LoggedIn : LoginUiState()
    object Logout : LoginUiState()
    data class Error(val resId: Int) : LoginUiState()
}
