/*
 * Shows the user's bookings as a pull-to-refresh list built from two state flows: one holding the
 * booking items and one holding the refreshing flag. An empty list is shown as an empty state with
 * an import-ticket action, and a non-empty list as a lazy column of cards. Each card's action
 * reaches the caller's callback together with that booking's key. Two previews render the view
 * with fixed flows.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListItemModel
import nl.calvino.ui_framework.common.PreviewContainer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingListView(
    bookingListItemModelDataFlow: StateFlow<List<BookingListItemModel>>,
    refreshFlow: StateFlow<Boolean>,
    onRefresh: () -> Unit = {},
    onImportTicket: () -> Unit = {},
    onActionPressed: (
        itemId: String,
        action: BookingListCardAction,
    ) -> Unit = { _, _ -> },
) {
    // Each flow is collected only while the lifecycle is at least started, and every new value
    // recomposes the view.
    val refreshing by refreshFlow.collectAsStateWithLifecycle()
    val bookingOverviewItemDataList by bookingListItemModelDataFlow.collectAsStateWithLifecycle()

    // Feeding the collected flag back in keeps the indicator in step with the caller's state;
    // onRefresh fires when a pull is released past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxHeight()
    ) {
        // The pullRefresh modifier sits on the Box, not the column, so pulling still triggers a
        // refresh while the empty state is showing.
        if (bookingOverviewItemDataList.isEmpty()) {
            BookingListEmptyStateView(onImportTicket = onImportTicket)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
            ) {
                items(bookingOverviewItemDataList) { bookingData ->
                    BookingItem(bookingData, onActionPressed)
                }
            }
        }
        // It is declared after the content, so the Box draws it on top of the list.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Wraps the card's one-argument callback so that every action also carries this item's bookingKey.
 */
@Composable
fun BookingItem(
    bookingData: BookingListItemModel,
    onActionPressed: (
        itemId: String,
        action: BookingListCardAction,
    ) -> Unit,
) = BookingListCardItemView(
    date = bookingData.departureDate,
    departureName = bookingData.departureName,
    destinationName = bookingData.destinationName,
    primaryAction = bookingData.primaryAction,
    bookingMenuActions = bookingData.otherActions,
    onActionPressed = { action: BookingListCardAction -> onActionPressed(bookingData.bookingKey, action) },
)

@Preview
@Composable
fun BookingListViewPreview() {
    PreviewContainer {
        // Uses an empty list with refreshing false, so this preview shows the empty-state view.
        emptyList<BookingListItemModel>()
            .let { MutableStateFlow(it).asStateFlow() }
            .let { dataFlow -> BookingListView(dataFlow, MutableStateFlow(false).asStateFlow()) }
    }
}

@Preview
@Composable
fun BookingListViewEmptyPreview() {
    PreviewContainer {
        val emptyList = listOf<BookingListItemModel>()
        val dataFlow = MutableStateFlow(emptyList).asStateFlow()
        MutableStateFlow(false).asStateFlow()
            .let { refreshFlow -> BookingListView(dataFlow, refreshFlow) }
    }
}
