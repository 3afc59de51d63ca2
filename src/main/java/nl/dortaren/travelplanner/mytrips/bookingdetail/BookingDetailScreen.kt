package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.runtime.Composable

@Composable
fun BookingDetailScreen(
    viewModel: BookingDetailViewModel
) {
    // Handlers go in as method references, so each event calls straight into the view model. The
    // content composable receives only these callbacks and flows, never the view model itself.
    BookingDetailScreenContentWithBottomSheet(
        onBack = viewModel::onBack,
        onDeleteBooking = viewModel::onDelete,
        onOpenCalamityDetail = viewModel::onOpenCalamityDetail,
        onJourneySubscriptionChange = viewModel::onJourneySubscriptionChange,
        onJourneySubscriptionChangeDetails = viewModel::onJourneySubscriptionDetailsChange,
        onJourneySubscriptionMessageDisplayed = viewModel::onJourneySubscriptionErrorMessageDisplayed,
        onTroubleshootButton = viewModel::onTroubleshootButton,
        onShowTicket = viewModel::onBottomSheetShowTicket,
        onShowSeatMap = viewModel::onBottomSheetShowSeatMap,
        onRefresh = viewModel::onRefresh,
        onShowJourneySubscriptionEditor = viewModel::onBottomSheetShowJourneySubscriptionEditor,
        onHideBottomSheet = viewModel::onBottomSheetHide,
        onUserHasSeenBookingAlert = viewModel::onUserHasSeenBookingAlert,
        journeySubscriptionUIStateFlow = viewModel.journeySubscriptionUIStateFlow,
        bookingUIStateFlow = viewModel.bookingUIStateFlow,
        tabStateFlow = viewModel.tabStateFlow,
        isRefreshingStateFlow = viewModel.isRefreshingStateFlow,
        bottomSheetUIStateFlow = viewModel.bottomSheetUIStateFlow,
        navigationEventSharedFlow = viewModel.navigationEventFlow,
    )
}
