/*
 * Chooses what the my-trip page of the booking detail pager shows from the booking load state: a
 * full-size spinner while loading, an alert-coloured error text on failure, and on success either
 * the live trip page or a view without real-time information. The subscription state, the refresh
 * flag and every callback are passed straight through to the trip page. The function keeps no
 * state of its own, so what it draws depends only on the arguments of the current call.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.calvino.ui_common.components.NsiFullSizeIndefiniteProgress
import nl.dortaren.travelplanner.mytrips.bookingdetail.views.BookingDetailNoRealTimeInformationView
import nl.dortaren.travelplanner.shared.isRealTimeTravelInformationAvailable
import nl.calvino.components.R
import nl.calvino.external.Calamity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

/**
 * Renders the booking detail page containing the train ride details and refreshing.
 */
@Composable
fun BookingDetailScreenPagerMyTrip(
    onOpenCalamityDetail: (Calamity) -> Unit,
    onJourneySubscriptionChange: (subscribe: Boolean) -> Unit,
    onShowJourneySubscriptionEditor: (data: JourneySubscriptionEditorData) -> Unit,
    bookingUIState: BookingDetailBookingUIState,
    isRefreshing: Boolean,
    journeySubscriptionUIState: JourneySubscriptionUIState,
    onRefresh: () -> Unit
) {
    // Any state not matched by the three named branches falls to the empty else branch and draws
    // nothing.
    when (bookingUIState) {
        BookingDetailBookingUIState.Loading -> {
            NsiFullSizeIndefiniteProgress()
        }

        is BookingDetailBookingUIState.Error -> {
            // The error text fills the page with padding, and no refresh callback is offered in
            // this state.
            NesText(
                text = stringResource(id = R.string.mytrips_booking_detail_error),
                style = NesTypography.textBase,
                color = NesTheme.colors.textAlert,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(NesLayout.spacing4),
            )
        }

        is BookingDetailBookingUIState.Success -> {
            // Real-time availability is judged from the success payload's journey state. Without
            // it, only the origin and destination names are shown, and the refresh and
            // subscription callbacks go unused.
            if (bookingUIState.journeyState.isRealTimeTravelInformationAvailable()) {
                // The calamity is read through two nullable links, so it is null when either the
                // booking detail or its inner detail is missing.
                BookingDetailMyTripPage(
                    status = bookingUIState.bookingLastFetchedState,
                    bookingDetailLegInformationList = bookingUIState.bookingDetailLegInformationList,
                    calamity = bookingUIState.bookingDetail?.detail?.calamity,
                    journeySubscriptionState = journeySubscriptionUIState,
                    onOpenCalamityDetail = onOpenCalamityDetail,
                    onShowJourneySubscriptionEditor = onShowJourneySubscriptionEditor,
                    onJourneySubscriptionChange = onJourneySubscriptionChange,
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh
                )
            } else {
                // Origin and destination may each be null, and their names are then passed on as
                // null rather than replaced with a default.
                BookingDetailNoRealTimeInformationView(
                    departureName = bookingUIState.booking.origin?.name,
                    arrivalName = bookingUIState.booking.destination?.name
                )
            }
        }

        else -> {
        }
    }
}
