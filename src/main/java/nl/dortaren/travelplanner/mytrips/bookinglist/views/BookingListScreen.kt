/*
 * Shows the booking list screen: a modal bottom sheet wraps a scaffold, and the scaffold's body
 * draws the list for the given list state. The view model's bottom-sheet UI state controls the
 * sheet. Any value other than Hidden shows it, and Hidden hides it. Back presses and dismiss
 * requests hide the sheet directly, and the dispose effect then writes Hidden back so the view
 * model matches.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.ns.nessie.components.sheet.NesModalBottomSheetLayout
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingListScreen(viewModel: BookingListViewModel, bookingListTypeState: BookingListActivity.BookingListState) {

    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() opens the sheet straight to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val bottomSheetUIStateFlow = viewModel.bottomSheetUIStateFlow
    val bottomSheetUIState by bottomSheetUIStateFlow.collectAsStateWithLifecycle()

    // Keyed on the state, so each new value restarts the effect. The animation is launched in the
    // remembered scope, so the effect's own cancellation does not stop it.
    LaunchedEffect(bottomSheetUIState) {
        coroutineScope.launch {
            if (bottomSheetUIState != BookingListBottomSheetUIState.Hidden) {
                modalBottomSheetState.show()
            }
            else {
                modalBottomSheetState.hide()
            }
        }
    }

    if (modalBottomSheetState.isVisible) {
        // The effect exists only while the sheet is visible. When a direct hide makes isVisible
        // false, onDispose sets the state to Hidden, so a later non-Hidden value changes the key
        // and opens the sheet again.
        DisposableEffect(Unit) {
            onDispose {
                // Reset the sheet state once the visible sheet leaves composition
                viewModel.updateBottomSheetUIState(BookingListBottomSheetUIState.Hidden)
            }
        }
    }

    NesModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            BookingListBottomSheets(
                bottomSheetUIState = bottomSheetUIState,
                updateBottomSheetUIState = viewModel::updateBottomSheetUIState,
                onDismissRequest = { coroutineScope.launch { modalBottomSheetState.hide() } },
            )
        },
    ) {
        // Enabled only while the sheet shows, so otherwise back presses pass to the default
        // handling.
        BackHandler(
            enabled = modalBottomSheetState.isVisible,
            onBack = { coroutineScope.launch { modalBottomSheetState.hide() } },
        )

        Scaffold(
            bottomBar = { BookingListTopBar() },
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                ) {
                    bookingListContent(
                        bookingListTypeState = bookingListTypeState,
                        viewModel = viewModel
                    )
                }
            },
        )
    }
}
