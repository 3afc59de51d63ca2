package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable
import nl.dortaren.travelplanner.bookerPlannerBase.ShowInAppReview
import nl.dortaren.travelplanner.bottommenu.BottomMenu
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListViewModel

/**
 * The app's bottom menu, in the bar slot of the booking list's Scaffold.
 */
@Composable
fun BookingListTopBar() {
    BottomMenu()
}

/**
 * Feeds the view model's lists, dialogs and actions into the tabbed booking list, and places the in-app review
 * sheet above it (as Home does) for when the bookings changed.
 */
@Composable
fun bookingListContent(
    bookingListTypeState: BookingListActivity.BookingListState,
    viewModel: BookingListViewModel,
) {
    BookingListScreenContent(
        bookingListTypeState = bookingListTypeState,
        currentBookingsFlow = viewModel.currentBookingsFlow,
        pastBookingsFlow = viewModel.pastBookingsFlow,
        refreshFlow = viewModel.refreshFlow,
        showErrorDialog = viewModel.showErrorDialog,
        showImportingBookingToast = viewModel.showImportingBookingToast,
        onErrorMessageDisplayed = { viewModel.onErrorMessageDisplayed() },
        onImportClicked = viewModel::onImportClicked,
        onRefresh = viewModel::onRefresh,
        onActionPressed = viewModel::onActionPressed,
    )
    ShowInAppReview(
        isBottomSheetVisibleState = viewModel.isBookingListModifiedState,
        onClosedWithRating = viewModel::closeInAppReview,
    )
}
