package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by [BookingListBottomSheets] and its previews.
 *
 * [`lambda-1`] is an empty top app bar action slot; the other two each render one bottom sheet
 * state with preview data.
 */
internal object ComposableSingletonsBookingListBottomSheetsKt {
  /**
   * Kept as a stored value so the app bar always gets the same empty action lambda.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = { }

  /**
   * Both sheet previews use the same preview info and differ only in the sheet state; dismiss and
   * URL callbacks do nothing.
   */
  val `lambda-2`: @Composable () -> Unit = {
    BookingListBottomSheets(
      BookingListBottomSheetUIState.AdvancedPassengerInformationDisclaimer(createPreviewAdvancedPassengerInformationInfo()),
      onDismissClicked = { },
      onOpenUrl = { },
    )
  }

  val `lambda-3`: @Composable () -> Unit = {
    BookingListBottomSheets(
      BookingListBottomSheetUIState.AdvancedPassengerInformationSteps(createPreviewAdvancedPassengerInformationInfo()),
      onDismissClicked = { },
      onOpenUrl = { },
    )
  }
}
