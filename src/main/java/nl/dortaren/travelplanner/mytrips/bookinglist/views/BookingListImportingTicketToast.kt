/*
 * Shows a toast anchored to the bottom centre of the screen while a Boolean flow reports that a
 * ticket import is running. The composable collects the flow as Compose state, so each emitted
 * value triggers recomposition. While the value is false nothing is drawn at all. The preview pins
 * the flow to true so that the toast is visible.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.ns.nessie.components.message.toast.NesMessageToast
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun BookingListImportingTicketToast(state: StateFlow<Boolean>) {
    // Collection pauses while the lifecycle is below STARTED, and the last collected value stays
    // in the state until collection resumes.
    val isLoading = state.collectAsStateWithLifecycle()
    if (isLoading.value) {
        // A full-size box is needed so that BottomCenter places the toast at the bottom of the
        // available area instead of wrapping it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            NesMessageToast(
                text = stringResource(R.string.import_ticket_background_loading),
                icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_check_filled,
            )
        }
    }
}

@Composable
fun PreviewBookingListImportingTicketToast() {
    PreviewContainer {
        BookingListImportingTicketToast(MutableStateFlow(true))
    }
}
