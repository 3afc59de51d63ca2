/*
 * Sets the modal sheet's visibility from the state's isBottomSheet flag. Each call to sync reads
 * the latest state value.
 */
package nl.calvino.mobile.android.actionperspective

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetSync(
    private val scope: CoroutineScope,
    private val actionPerspectiveBottomState: State<ActionPerspectiveState>,
    private val bottomSheetState: ModalBottomSheetState,
) {

    // Shows or hides the modal sheet to match the current view state.
    fun sync() {
        // show and hide are suspending animations, so they run in the given scope, and sync
        // returns before the sheet has moved.
        scope.launch {
            if (actionPerspectiveBottomState.value.isBottomSheet) {
                bottomSheetState.show()
            } else {
                bottomSheetState.hide()
            }
        }
    }
}
