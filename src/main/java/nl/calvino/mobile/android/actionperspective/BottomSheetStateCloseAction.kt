/*
 * Wraps the view model's close request in a suspend function.
 */
package nl.calvino.mobile.android.actionperspective

class BottomSheetStateCloseAction(
    private val fragment: ActionPerspectiveFragment,
) {
    suspend fun close() {
        fragment.viewModel.onActionPerspectiveClose()
    }
}
