/*
 * Intercepts the system back press while the modal sheet is visible and turns it into a close
 * request on the fragment's view model.
 */
package nl.calvino.mobile.android.actionperspective

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BackHandlerContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val fragment: ActionPerspectiveFragment,
) {

    @Composable
    operator fun invoke() {
        // The handler is enabled only while the sheet is visible, so when the sheet is hidden,
        // back presses pass to other handlers.
        BackHandler(bottomSheetState.isVisible) {
            scope.launch {
                fragment.viewModel.onActionPerspectiveClose()
            }
        }
    }
}
