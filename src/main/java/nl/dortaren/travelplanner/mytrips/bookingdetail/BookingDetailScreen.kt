/*
 * Connects the booking detail view model to the screen content. Every user action is passed as a
 * method reference bound to the view model. Every UI state is passed as that view model's flow, so
 * this function keeps no state of its own.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.runtime.Composable

@Composable
fun BookingDetailScreen(
    viewModel: BookingDetailViewModel
) {
    // Some names differ between content parameter and source: the error callback uses
    // onJourneySubscriptionErrorMessageDisplayed, refreshingStateFlow reads isRefreshingStateFlow,
    // and navigationEvents reads navigationEventFlow.
    BookingDetailScreenContentWithBottomSheet(
        onBack = viewModel::onBack,
        onDelete = viewModel::onDelete,
        onOpenCalamityDetail = viewModel::onOpenCalamityDetail,
        onJourneySubscriptionChange = viewModel::onJourneySubscriptionChange,
        onJourneySubscriptionDetailsChange = viewModel::onJourneySubscriptionDetailsChange,
        onJourneySubscriptionErrorDisplayed = viewModel::onJourneySubscriptionErrorMessageDisplayed,
        onTroubleshootButton = viewModel::onTroubleshootButton,
        onBottomSheetShowTicket = viewModel::onBottomSheetShowTicket,
        onBottomSheetShowSeatMap = viewModel::onBottomSheetShowSeatMap,
        onRefresh = viewModel::onRefresh,
        onBottomSheetShowJourneySubscriptionEditor = viewModel::onBottomSheetShowJourneySubscriptionEditor,
        onBottomSheetHide = viewModel::onBottomSheetHide,
        onUserHasSeenBookingAlert = viewModel::onUserHasSeenBookingAlert,
        journeySubscriptionUIStateFlow = viewModel.journeySubscriptionUIStateFlow,
        bookingUIStateFlow = viewModel.bookingUIStateFlow,
        tabStateFlow = viewModel.tabStateFlow,
        refreshingStateFlow = viewModel.isRefreshingStateFlow,
        bottomSheetUIStateFlow = viewModel.bottomSheetUIStateFlow,
        navigationEvents = viewModel.navigationEventFlow,
    )
}
