/*
 * Builds the My Trips screen as a three-page tab pager: current bookings, past bookings, and a
 * saved-trips page whose content is a fragment's view hosted inside Compose. The opening page
 * comes from the booking list state passed in. The top bar's refresh action is routed by the
 * pager's current page: page 2 calls the fragment's refresh callback, and any other page calls
 * onRefresh. The bookings, refresh, error and toast flows are handed down to child composables,
 * while user actions travel back up through the callback parameters.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.button.NesIconButton
import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDialogData
import nl.dortaren.travelplanner.bookerPlannerBase.NsiErrorDialog
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTabContent
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTabPager
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTopAppBar
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListItemModel
import nl.dortaren.travelplanner.savedtrips.SavedTripsFragment
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiColor
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun BookingListScreenContent(
    bookingListTypeState: BookingListActivity.BookingListState,
    currentBookingsFlow: StateFlow<List<BookingListItemModel>>,
    pastBookingsFlow: StateFlow<List<BookingListItemModel>>,
    refreshFlow: StateFlow<Boolean>,
    showErrorDialog: StateFlow<NsiDialogData?>,
    showImportingBookingToast: StateFlow<Boolean>,
    onErrorMessageDisplayed: () -> Unit,
    onImportClicked: () -> Unit,
    onRefresh: () -> Unit,
    onActionPressed: (bookingID: String, action: BookingListCardAction) -> Unit
) {
    // Remembered without a key, so the state is mapped only on first composition and a later
    // change of bookingListTypeState does not move the pager. For example, SAVED gives index 2,
    // the third entry of tabs below.
    val initialPage = remember {
        mutableIntStateOf(
            when (bookingListTypeState) {
                BookingListActivity.BookingListState.RECENT -> 0
                BookingListActivity.BookingListState.PAST -> 1
                BookingListActivity.BookingListState.SAVED -> 2 // Saved tab with fragment
            }
        )
    }

    // Holds the refresh callback of SavedTripsFragment once it is created inside the AndroidView
    // factory; remembered, so a recomposition that does not rerun the factory keeps it.
    var onSavedTripsRefresh by remember { mutableStateOf<() -> Unit>({}) }

    // The order here must match the indices above and the page check in the refresh handler: 0 is
    // current bookings, 1 is past bookings and 2 is saved trips. The list is rebuilt on every
    // recomposition, but its size stays 3.
    val tabs = listOf(
        NsiTabContent(
            title = stringResource(R.string.mytrips_tab_mytrips),
            content = { BookingListView(currentBookingsFlow, refreshFlow, onRefresh, onImportClicked, onActionPressed) }
        ),
        NsiTabContent(
            title = stringResource(R.string.mytrips_tab_past),
            content = { BookingListView(pastBookingsFlow, refreshFlow, onRefresh, onImportClicked, onActionPressed) }
        ),
        NsiTabContent(
            title = stringResource(R.string.mytrips_tab_saved),
            content = {
                AndroidView(
                    factory = { context ->
                        val savedTripsFragment = SavedTripsFragment()
                        // The page's earlier fragment (from before the page was left, or restored
                        // with the activity) is removed as the new one is added.
                        (context as? AppCompatActivity)?.supportFragmentManager
                            ?.run { beginTransaction().apply { findFragmentByTag(SavedTripsFragment::class.java.name)?.let { remove(it) } } }
                            ?.add(savedTripsFragment, SavedTripsFragment::class.java.name)
                            ?.commitNow()
                            ?.run {
                                // Set only after commitNow has attached the fragment, so
                                // requireView can return its view. If the context is not an
                                // AppCompatActivity, the chain yields null, a blank View is shown
                                // instead, and onSavedTripsRefresh keeps its empty default.
                                onSavedTripsRefresh = savedTripsFragment::onRefreshTrips
                                savedTripsFragment.requireView()
                            } ?: View(context)
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        )
    )

    // Passed to the Scaffold as contentColor for the text it hosts.
    val bodyColor = NesTheme.colors.textBody

    // Starts at the mapped page; pageCount reads tabs.size, giving 3 pages.
    val pagerState = rememberPagerState(
        initialPage = initialPage.intValue,
        pageCount = { tabs.size }
    )

    // Scrolls the pager to the selected tab.
    LaunchedEffect(initialPage.intValue) {
        pagerState.animateScrollToPage(initialPage.intValue)
    }
    // Only the bottom inset from the Scaffold is applied to the body Box.
    Scaffold(
        topBar = createBookingListNavigationTopBar(
                onRefresh = {
                    // Delegate to SavedTripsFragment.onRefreshTrips() when the Saved tab is visible;
                    // otherwise call onRefresh.
                    if (pagerState.currentPage == 2) onSavedTripsRefresh() else onRefresh()
                },
                onImportClicked
            ),
        contentColor = bodyColor,
        backgroundColor = NsiColor.material500
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValue.calculateBottomPadding())
        ) {
            // Shares pagerState with the refresh handler above, which reads its currentPage to
            // pick which refresh to call.
            NsiTabPager(
                pagerState,
                tabs
            )
            // Declared after the pager in the same Box, so the dialog and the toast below are
            // drawn over the pager's content.
            NsiErrorDialog(
                onErrorMessageDisplayed,
                showErrorDialog
            )
            // Shown or hidden according to the latest value of showImportingBookingToast.
            BookingListImportingTicketToast(showImportingBookingToast)
        }
    }
}

/**
 * Returns a composable lambda instead of emitting UI, so the top bar is only composed when the
 * Scaffold invokes its topBar slot. The refresh icon is the navigation action, and the import
 * button is the trailing action.
 */
@Composable
private fun createBookingListNavigationTopBar(
    onRefresh: () -> Unit,
    onImportClicked: () -> Unit
): @Composable (() -> Unit) {
    return {
        NsiTopAppBar(
            navigationText = stringResource(R.string.mytrips_bar_title),
            navigationActionEnabled = true,
            navigationActionIcon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_refresh,
            navigationActionClicked = {
                onRefresh()
            },
            actionContent = {
                NesIconButton(
                    icon = nl.dortaren.travelplanner.R.drawable.ic_import_ticket_small,
                    onClick = onImportClicked,
                    buttonType = NesButtonType.tertiary,
                    contentDescription = stringResource(R.string.mytrips_importBooking)
                )
            },
        )
    }
}

@Preview
@Composable
fun MyTripsScreenContentPreview() {
    PreviewContainer {
    }
}
