/*
 * Renders the importing-ticket toast with its flow fixed at true, so the in-progress state shows.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletonsBookingListImportingTicketToastKt {
  /**
   * The flow is never updated, so the toast stays in that state.
   */
  val `lambda-1`: @Composable () -> Unit = {
    BookingListImportingTicketToast(
      isImportInProgress = MutableStateFlow(true),
    )
  }
}
