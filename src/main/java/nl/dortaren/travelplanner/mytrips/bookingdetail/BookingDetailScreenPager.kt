/*
 * Shows a booking's details as a two-tab pager: a trip tab and a tickets tab, with a provenance
 * header that stays above both. Every callback and UI state is passed straight through to the tab
 * contents or the header. The caller picks the tab through tabUIState, and each tab records a
 * tracker screen name when it is selected.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTabContent
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTabPager
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.external.Calamity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState

@Composable
fun BookingDetailScreenPager(
    onOpenCalamityDetail: (Calamity) -> Unit,
    onJourneySubscriptionChange: (Boolean) -> Unit,
    onShowTicket: (BookingDetailTicketRowData) -> Unit,
    onShowSeatMap: (BookingDetailTicketRowData) -> Unit,
    onShowJourneySubscriptionEditor: (JourneySubscriptionEditorData) -> Unit,
    onRefresh: () -> Unit,
    onProvenanceLinkClick: () -> Unit,
    onUserHasSeenBookingAlert: () -> Unit,
    bookingUIState: BookingDetailBookingUIState,
    isRefreshing: Boolean,
    journeySubscriptionUIState: JourneySubscriptionUIState,
    tabUIState: BookingDetailTabEnum,
) {
    // The tracker lambdas below need the context, so it is read here during composition.
    val context = LocalContext.current

    // The index of each entry is also its page number, so the order of this list must match the
    // order of the BookingDetailTabEnum constants.
    val tabContents = listOf(
        NsiTabContent(
            title = stringResource(R.string.mytrips_booking_detail_my_trip),
            onSelected = { TrackerUtil.countScreenName(context, "BookingDetailsTrip") },
            content = {
                BookingDetailScreenPagerMyTrip(
                    onOpenCalamityDetail = onOpenCalamityDetail,
                    onJourneySubscriptionChange = onJourneySubscriptionChange,
                    onShowJourneySubscriptionEditor = onShowJourneySubscriptionEditor,
                    bookingUIState = bookingUIState,
                    isRefreshing = isRefreshing,
                    journeySubscriptionUIState = journeySubscriptionUIState,
                    onRefresh = onRefresh,
                )
            }
        ),
        NsiTabContent(
            title = stringResource(R.string.mytrips_booking_detail_tickets),
            onSelected = { TrackerUtil.countScreenName(context, "BookingDetailsTickets") },
            content = {
                BookingDetailScreenPagerTickets(
                    onShowTicket = onShowTicket,
                    onShowSeatMap = onShowSeatMap,
                    bookingUIState = bookingUIState
                )
            }
        )
    )



    // The remembered state keeps its page across recompositions, so initialPage only takes effect
    // when the state is first created. The page count comes from the list, which gives two here.
    val pagerState = rememberPagerState(pageCount = { tabContents.size }, initialPage = tabUIState.ordinal)

    // This effect restarts whenever tabUIState changes, so a tab change made outside this
    // composable scrolls the pager to the new tab with an animation.
    LaunchedEffect(tabUIState){
        pagerState.animateScrollToPage(tabUIState.ordinal)
    }

    // The sticky header stays above the tab row and the pages.
    NsiTabPager(
        state = pagerState,
        tabs = tabContents,
        stickyHeaderContent = {
            BookingDetailStickyProvenanceHeader(
                bookingUIState = bookingUIState,
                onProvenanceLinkClick = onProvenanceLinkClick,
                onUserHasSeenBookingAlert = onUserHasSeenBookingAlert
            )
        }
    )
}
