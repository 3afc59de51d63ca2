/*
 * Holds one composable lambda that only draws the app's BottomMenu with no arguments.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.runtime.Composable
import nl.dortaren.travelplanner.bottommenu.BottomMenu

internal object ComposableSingletonsBookingListScreenKt {
  val `lambda-1`: @Composable () -> Unit = {
    BottomMenu()
  }
}
