/*
 * Supplies two composable lambdas that render BookingListView, one with a single booking and one
 * with none, so both the filled and the empty list can be shown.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListItemModel
import java.util.Date

internal object ComposableSingletonsBookingListViewKt {
  /**
   * The one item has ticket details as its primary action plus calendar and FAQ as extras; the
   * second, positional flow is held at false.
   */
  val `lambda-1`: @Composable () -> Unit = {
    BookingListView(
      bookingListItems = MutableStateFlow(
        value = listOf(
          BookingListItemModel(
            bookingKey = "bookingkey",
            departureDateTime = Date(),
            departure = "Departure",
            arrival = "Arrival",
            primaryAction = BookingListCardAction.TICKET_DETAILS,
            additionalActions = listOf(
              BookingListCardAction.ADD_TO_CALENDAR,
              BookingListCardAction.FAQ,
            ),
          ),
        ),
      ),
      MutableStateFlow(value = false),
    )
  }

  /**
   * Same call with an empty list, showing the view without any items.
   */
  val `lambda-2`: @Composable () -> Unit = {
    BookingListView(
      bookingListItems = MutableStateFlow(value = emptyList()),
      MutableStateFlow(value = false),
    )
  }
}
