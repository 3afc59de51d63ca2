/*
 * Shows the detail screen for one booking and routes every user action to the callbacks the caller
 * passes in. Four StateFlows are collected with lifecycle awareness, and their values feed a
 * Scaffold that holds a top bar and a tabbed pager. A journey-subscription error dialog sits on
 * top, along with a delete confirmation dialog. Deleting takes two steps: the top bar only opens
 * the confirmation dialog, and onDelete runs only when the user confirms.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.calvino.external.Calamity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

/**
 * Holds no booking data of its own; the only local state is whether the delete confirmation dialog
 * is open.
 */
@Composable
fun BookingDetailScreenContent(
    onBack: () -> Unit,
    onDelete: () -> Unit,
    onOpenCalamityDetail: (Calamity) -> Unit,
    onJourneySubscriptionChange: (Boolean) -> Unit,
    onJourneySubscriptionErrorDisplayed: () -> Unit,
    onShowTicket: (BookingDetailTicketRowData) -> Unit,
    onShowSeatMap: (BookingDetailTicketRowData) -> Unit,
    onRefresh: () -> Unit,
    onShowJourneySubscriptionEditor: (JourneySubscriptionEditorData) -> Unit,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit,
    journeySubscriptionUIStateFlow: StateFlow<JourneySubscriptionUIState>,
    bookingUIStateFlow: StateFlow<BookingDetailBookingUIState>,
    tabStateFlow: StateFlow<BookingDetailTabEnum>,
    refreshingStateFlow: StateFlow<Boolean>,
) {

    // Each collected value pauses collection while the lifecycle is below STARTED and recomposes
    // the screen when its flow emits.
    val tabUIState by  tabStateFlow.collectAsStateWithLifecycle()
    val bookingUIState by bookingUIStateFlow.collectAsStateWithLifecycle()
    val journeySubscriptionUIState by journeySubscriptionUIStateFlow.collectAsStateWithLifecycle()

    val isRefreshing by refreshingStateFlow.collectAsStateWithLifecycle()

    // Kept with remember rather than rememberSaveable, so an open dialog is reset to closed when
    // the composition is recreated, for example after a configuration change.
    var deleteConfirmDialogIsOpen by remember { mutableStateOf(false) }

    // With no keys, the same lambda instance survives recompositions, so the top bar never
    // receives a new callback for this action.
    val onDeleteConfirmDialogOpen = remember { { deleteConfirmDialogIsOpen = true } }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart

    ) {

        Scaffold(
            topBar = {
                BookingDetailScreenTopBar(onBack, onDeleteConfirmDialogOpen, bookingUIState)

            }

        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BookingDetailScreenPager(
                    onOpenCalamityDetail,
                    onJourneySubscriptionChange,
                    onShowTicket,
                    onShowSeatMap,
                    onShowJourneySubscriptionEditor,
                    onRefresh,
                    onProvenanceLinkClick,
                    onUserHasSeenBookingAlert,
                    bookingUIState,
                    isRefreshing,
                    journeySubscriptionUIState,
                    tabUIState
                )
            }
        }


        // Gets the current subscription state on every recomposition; whether it shows anything is
        // decided by that dialog from this state.
        BookingDetailJourneySubscriptionErrorDialog(
            onJourneySubscriptionErrorDisplayed,
            journeySubscriptionUIState
        )

        // The remembered lambdas below live only while the dialog is open and are rebuilt the next
        // time it opens.
        if (deleteConfirmDialogIsOpen) {

            val onDismiss = remember { { deleteConfirmDialogIsOpen = false } }
            // Keyed on onDelete so a new callback from the caller is used. The flag is cleared
            // before onDelete runs, so the dialog closes whatever onDelete does next.
            val onConfirm = remember(onDelete) {
                {
                    deleteConfirmDialogIsOpen = false
                    onDelete()
                }
            }

            BookingDetailDeleteConfirmDialog(onDismiss, onConfirm)
        }
    }
}
