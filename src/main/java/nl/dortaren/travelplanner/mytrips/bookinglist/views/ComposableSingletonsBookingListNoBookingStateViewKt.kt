/*
 * Holds one composable lambda that shows the booking list's empty state view with no arguments.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBookingListNoBookingStateViewKt {
  val `lambda-1`: @Composable () -> Unit = {
    BookingListEmptyStateView()
  }
}
