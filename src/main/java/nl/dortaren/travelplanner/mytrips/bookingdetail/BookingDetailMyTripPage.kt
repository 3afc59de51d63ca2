/*
 * Renders the booking detail page as a full-screen column: a scrollable area holding an optional
 * last-updated bar, an optional calamity bar and a classic Android view for the trip legs, above a
 * journey subscription bar. All data arrives as parameters and every user action leaves through a
 * callback, so the only state kept here is the scroll position.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.planatrip.tripdetails.ConnectionViewV4
import nl.calvino.external.Calamity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState
import nl.calvino.ui_framework.common.NsiColor
import nl.calvino.ui_framework.common.NsiTheme

@Composable
fun BookingDetailMyTripPage(
    status: LastFetchedStatus?,
    bookingDetailLegInformationList: List<BookingDetailLegInformation>,
    calamity: Calamity?,
    journeySubscriptionState: JourneySubscriptionUIState,
    onOpenCalamityDetail: (Calamity) -> Unit,
    onShowJourneySubscriptionEditor: (JourneySubscriptionEditorData) -> Unit,
    onJourneySubscriptionChange: (enabled: Boolean) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
) {
    // The inner column is weighted, so it only gets the height left after the unweighted
    // subscription bar is measured, which keeps that bar pinned at the bottom while the content
    // above it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NsiColor.material500)
    ) {
        // Scrollable content area with weight(1)
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = NesLayout.spacing4)
        ) {
            // A null status hides both the last-updated bar and its divider, so the divider never
            // shows on its own.
            if (status != null) {
                // isRefreshing and onRefresh are passed only to this bar, so refreshing can only
                // be started while a status exists.
                BookingDetailLastUpdatedBar(status, isRefreshing, onRefresh)
                NesDivider(type = NesDividerType.Default)
            }
            if (calamity != null) {
                BookingDetailCalamityBar(calamity, onOpenCalamityDetail)
            }
            // An empty leg list skips creating the connection view at all, instead of showing an
            // empty one.
            if (bookingDetailLegInformationList.isNotEmpty()) {
                // The factory runs once to build the ConnectionViewV4; update runs after that and
                // again on recompositions that read a changed bookingDetailLegInformationList,
                // pushing the new list into the same view instance.
                AndroidView(
                    factory = { context -> ConnectionViewV4(context) },
                    update = { connectionView -> connectionView.update(bookingDetailLegInformationList) },
                    modifier = Modifier.padding(bottom = NsiTheme.dimens.spacing_4)
                )
            }
        }
        // Fixed bottom bar for journey subscription
        BookingDetailJourneySubscriptionBar(
            onShowJourneySubscriptionEditor = onShowJourneySubscriptionEditor,
            onJourneySubscriptionChange = onJourneySubscriptionChange,
            journeySubscriptionState = journeySubscriptionState
        )
    }
}
