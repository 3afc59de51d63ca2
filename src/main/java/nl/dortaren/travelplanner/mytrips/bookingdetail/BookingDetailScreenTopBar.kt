/*
 * Builds the top area of the booking detail screen from a BookingDetailBookingUIState. On Success,
 * it shows an app bar titled with the destination, with an optional delete action, above a header
 * summary filled from the trip header data. On Error or Loading, it shows an untitled bar with
 * only the back button, and a summary called without arguments. Back and delete taps are passed on
 * to the caller's lambdas, and no state is kept here.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.button.NesIconButton
import nl.ns.nessie.icons.R
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBookingHeaderSummaryView
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTopAppBar
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.calvino.components.R as ComponentsR
import nl.calvino.extensions.toDayString

@Composable
fun BookingDetailScreenTopBar(
    onBack: () -> Unit,
    onDeleteConfirmDialogOpen: () -> Unit,
    bookingUIState: BookingDetailBookingUIState,
) {
    // Any state not matched below falls into the else branch and draws nothing, not even a back
    // button.
    when (bookingUIState) {
        is BookingDetailBookingUIState.Success -> with(bookingUIState) {
            Column {
                NsiTopAppBar(
                    title = stringResource(
                        ComponentsR.string.booking_detail_topbar_title,
                        tripHeaderData.destinationName
                    ),
                    showBackButton = true,
                    onBack = onBack,
                    actions = {
                        if (booking.deletable) {
                            // Shown only when booking.deletable is true; a tap just calls
                            // onDeleteConfirmDialogOpen, so confirming and deleting are left to
                            // the caller.
                            NesIconButton(
                                icon = R.drawable.ic_nes_32x32_trash,
                                onClick = onDeleteConfirmDialogOpen,
                                buttonType = NesButtonType.Tertiary,
                                contentDescription = stringResource(ComponentsR.string.mytrips_delete_booking),
                            )
                        }
                    }
                )
                // A null departure time becomes an empty day string, but a null duration is passed
                // as null rather than as text.
                NsiBookingHeaderSummaryView(
                    tripHeaderData.departureTime?.toDayString ?: "",
                    tripHeaderData.duration?.let { DelayFormatter.format(tripHeaderData.duration).toString() },
                    tripHeaderData.transfers
                )
            }
        }

        is BookingDetailBookingUIState.Error, BookingDetailBookingUIState.Loading -> {
            // Placeholder bar without title or actions while no booking data is available
            Column {
                NsiTopAppBar(
                    title = "",
                    showBackButton = true,
                    onBack = onBack,
                )
                NsiBookingHeaderSummaryView()
            }
        }

        else -> {}
    }
}
