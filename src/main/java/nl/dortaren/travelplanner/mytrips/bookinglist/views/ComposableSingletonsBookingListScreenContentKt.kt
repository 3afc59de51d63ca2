/*
 * Renders the booking list screen content on the recent tab with both lists empty, no tab badge,
 * no no-bookings info and no ticket import running.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity

internal object ComposableSingletonsBookingListScreenContentKt {
  /**
   * Each flow is created inside the lambda holding a constant, and every callback does nothing, so
   * tapping tabs, links, the plan button or actions leaves the content as it is.
   */
  val `lambda-1`: @Composable () -> Unit = {
    BookingListScreenContent(
      selectedBookingListState = BookingListActivity.BookingListState.RECENT,
      recentBookings = MutableStateFlow(value = emptyList()),
      futureBookings = MutableStateFlow(value = emptyList()),
      isFutureTabBadgeVisible = MutableStateFlow(value = false),
      noBookingsInfo = MutableStateFlow(value = null),
      isImportingTicket = MutableStateFlow(value = false),
      onTabClicked = {},
      onPlanJourneyClicked = {},
      onLinkOpenRequested = {},
      onAction = { _, _ -> },
    )
  }
}
