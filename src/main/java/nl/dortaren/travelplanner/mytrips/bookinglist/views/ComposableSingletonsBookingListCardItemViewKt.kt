/*
 * Holds one composable lambda that draws a booking card for a fixed Amsterdam to Den Haag trip at
 * the current time, with every card action offered.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.util.Date

/**
 * Composable lambda for the [BookingListCardItemView] preview; pressed actions are only logged.
 */
internal object ComposableSingletonsBookingListCardItemViewKt {
  /**
   * Each pressed action's text is read through the composition's context and only logged at
   * warning level, so nothing navigates or changes state.
   */
  val `lambda-1`: @Composable () -> Unit = {
    val context = LocalContext.current
    BookingListCardItemView(
      modifier = Modifier,
      dateTime = Date(),
      departure = "Amsterdam",
      arrival = "Den Haag",
      primaryAction = BookingListCardAction.ADDITIONAL_INFO_REQUIRED,
      additionalActions = BookingListCardAction.entries,
      onActionItemPressed = { action ->
      val text = context.getString(action.text)
      Log.w("BookingListCardItemPreview", "On action item pressed: $text}")
      },
    )
  }
}
