/*
 * Screen status for action perspective content: loading, or an error that may offer a link.
 */
package nl.calvino.mobile.android.actionperspective

sealed class ActionPerspectiveViewState {
    data class Loading(val isLoading: Boolean) : ActionPerspectiveViewState()

    data class Error(val showLink: Boolean) : ActionPerspectiveViewState()

}
