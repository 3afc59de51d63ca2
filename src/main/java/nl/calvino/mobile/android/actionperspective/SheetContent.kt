/*
 * Builds the modal sheet's body. A header's cancel button closes the perspective through the view
 * model, and below it the fragment's sheet content is rendered from the current state.
 */
package nl.calvino.mobile.android.actionperspective

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import nl.ns.nessie.components.sheet.NesBottomSheet
import nl.ns.nessie.components.sheet.NesBottomSheetHeader
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout

class SheetContent(
    private val fragment: ActionPerspectiveFragment,
    private val actionPerspectiveBottomState: State<ActionPerspectiveState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        NesBottomSheet(
            modifier = Modifier.background(NesColor.white),
            sheetHeader = {
                NesBottomSheetHeader(
                    title = "",
                    modifier = Modifier.padding(horizontal = NesLayout.spacing3),
                    onCancelClick = fragment.viewModel::onActionPerspectiveClose,
                )
            },
            content = {
                fragment.ActionPerspectiveSheet(actionPerspectiveBottomState.value)
            },
        )
    }
}
