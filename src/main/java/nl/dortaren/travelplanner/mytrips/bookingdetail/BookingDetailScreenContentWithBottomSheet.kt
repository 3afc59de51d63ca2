/*
 * Shows the booking detail screen inside a modal bottom sheet layout, with a nav host of two
 * routes. The sheet's visibility follows bottomSheetUIStateFlow: any state other than Hidden shows
 * the sheet, and Hidden hides it. When the sheet itself moves to Hidden, onBottomSheetHide is
 * called so the state can catch up. Navigation events from the flow and from the provenance link
 * both go through one helper. Most callbacks and flows are passed unchanged to the detail content,
 * the troubleshoot page and the sheet content.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.ns.nessie.components.sheet.NesModalBottomSheetLayout
import nl.dortaren.travelplanner.compose.ObserveAsEvents
import nl.dortaren.travelplanner.mytrips.bookingdetail.views.BookingDetailTroubleshootPage
import nl.calvino.external.Calamity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

@Composable
internal fun BookingDetailScreenContentWithBottomSheet(
    onBack: () -> Unit,
    onDelete: () -> Unit,
    onOpenCalamityDetail: (Calamity) -> Unit,
    onJourneySubscriptionChange: (Boolean) -> Unit,
    onJourneySubscriptionDetailsChange: (Boolean, Boolean, Int, Int, Int) -> Unit,
    onJourneySubscriptionErrorDisplayed: () -> Unit,
    onTroubleshootButton: (BookingDetailTroubleshootActionType) -> Unit,
    onBottomSheetShowTicket: (BookingDetailTicketRowData) -> Unit,
    onBottomSheetShowSeatMap: (BookingDetailTicketRowData) -> Unit,
    onRefresh: () -> Unit,
    onBottomSheetShowJourneySubscriptionEditor: (JourneySubscriptionEditorData) -> Unit,
    onBottomSheetHide: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit,
    journeySubscriptionUIStateFlow: StateFlow<JourneySubscriptionUIState>,
    bookingUIStateFlow: StateFlow<BookingDetailBookingUIState>,
    tabStateFlow: StateFlow<BookingDetailTabEnum>,
    refreshingStateFlow: StateFlow<Boolean>,
    bottomSheetUIStateFlow: StateFlow<BookingDetailBottomSheetUIState>,
    navigationEvents: Flow<BookingDetailNavigationEvent>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    // confirmValueChange always returns true, so no sheet transition is refused. Any move to
    // Hidden, such as a swipe or a tap on the scrim, also reports the dismissal through
    // onBottomSheetHide. Without that call the UI state would stay visible while the sheet is
    // closed. skipHalfExpanded makes the sheet open straight to fully expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = {
                if (it == ModalBottomSheetValue.Hidden) {
                    scope.launch { onBottomSheetHide() }
                }
                true
            },
            skipHalfExpanded = true,
        )

    // Both values are read in the sheet content below. Collection pauses while the lifecycle is
    // below STARTED.
    val journeySubscriptionUIState = journeySubscriptionUIStateFlow.collectAsStateWithLifecycle()
    val bottomSheetUIState = bottomSheetUIStateFlow.collectAsStateWithLifecycle()
    // Keyed on the state value, so the effect reruns on every sheet state change. It opens the
    // sheet for a visible state and hides it for the hidden state.
    LaunchedEffect(bottomSheetUIState.value) {
        if (bottomSheetUIState.value !is BookingDetailBottomSheetUIState.Hidden) {
            // show and hide are suspending animations. Launching them in the remembered scope, not
            // the effect's own scope, means a new state value cancels only the effect. An
            // animation already started keeps running.
            scope.launch { bottomSheetState.show() }
        } else {
            scope.launch { bottomSheetState.hide() }
        }
    }

    // Each event is handled with the context and nav controller of this composition, through the
    // same path the provenance link uses.
    navigationEvents.ObserveAsEvents { navigationEvent ->
        handleBookingDetailNavigationEvent(
            context = context, navController = navController, navigationEvent = navigationEvent
        )
    }

    NesModalBottomSheetLayout(
        sheetContent = {
            BookingDetailBottomSheets(
                bottomSheetUIState = bottomSheetUIState.value,
                onBottomSheetHide = onBottomSheetHide,
                journeySubscriptionUIState = journeySubscriptionUIState.value,
                onJourneySubscriptionDetailsChange = onJourneySubscriptionDetailsChange,
            )
        },
        sheetState = bottomSheetState,
    ) {
        // While the sheet is visible, back closes it through the state callback instead of leaving
        // the screen. When the sheet is hidden the handler is disabled, so back reaches the
        // navigation handling.
        BackHandler(bottomSheetState.isVisible) { onBottomSheetHide() }
        // DETAIL is the start destination, and routes are matched by these literal strings.
        NavHost(navController, "DETAIL") {
            composable("DETAIL") {
                // The provenance link skips navigationEvents and calls the handler directly with
                // NavigateToTroubleshoot.
                BookingDetailScreenContent(
                    onBack = onBack,
                    onDelete = onDelete,
                    onOpenCalamityDetail = onOpenCalamityDetail,
                    onJourneySubscriptionChange = onJourneySubscriptionChange,
                    onJourneySubscriptionErrorDisplayed = onJourneySubscriptionErrorDisplayed,
                    onShowTicket = onBottomSheetShowTicket,
                    onShowSeatMap = onBottomSheetShowSeatMap,
                    onRefresh = onRefresh,
                    onShowJourneySubscriptionEditor = onBottomSheetShowJourneySubscriptionEditor,
                    onProvenanceLinkClick = {
                        handleBookingDetailNavigationEvent(
                            context,
                            navController,
                            BookingDetailNavigationEvent.NavigateToTroubleshoot
                        )
                    },
                    onUserHasSeenBookingAlert = onUserHasSeenBookingAlert,
                    journeySubscriptionUIStateFlow = journeySubscriptionUIStateFlow,
                    bookingUIStateFlow = bookingUIStateFlow,
                    tabStateFlow = tabStateFlow,
                    refreshingStateFlow = refreshingStateFlow,
                )
            }
            composable("TROUBLESHOOT") {
                // This page collects the same booking flow as the detail content, so both show the
                // same booking state.
                BookingDetailTroubleshootPage(bookingUIStateFlow, onTroubleshootButton)
            }
        }
    }
}

/**
 * Forwards unchanged to BookingDetailNavigationEventHandler. This gives the composable one call
 * site for both the event flow and the provenance link.
 */
private fun handleBookingDetailNavigationEvent(
    context: Context,
    navController: NavController,
    navigationEvent: BookingDetailNavigationEvent
) {
    BookingDetailNavigationEventHandler.execute(context, navController, navigationEvent)
}
