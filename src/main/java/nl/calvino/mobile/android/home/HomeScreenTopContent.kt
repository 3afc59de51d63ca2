/*
 * Chooses the top section of the home screen from the current HomeUiState. The default state shows
 * an optional calamity bar above the upcoming-journey slider. The import-booking state shows the
 * import-ticket message, and any other state draws nothing. The callbacks are passed unchanged to
 * the child composables, which call them on user actions.
 */
package nl.calvino.mobile.android.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.ns.nessie.fundamentals.NesLayout

@Composable
fun HomeScreenTopContent(
    homeUiState: HomeUiState,
    isCalamityFeatureSupported: Boolean,
    onImportTicket: () -> Unit,
    onCloseImportTicketMessage: () -> Unit,
    onShowTicket: (ticketNumber: String) -> Unit,
    onShowTimetable: (uulFrom: String) -> Unit,
) {
    when (homeUiState) {
        is HomeUiState.DefaultHomeUiState -> HomeScreenDefaultStateTopContent(
            homeUiState,
            isCalamityFeatureSupported,
            onShowTicket,
            onShowTimetable
        )
        // ImportBookingUiState is a singleton, so this branch matches by equality rather than with
        // an is check.
        HomeUiState.ImportBookingUiState -> HomeScreenImportTicketMessage(
            onImportTicket = onImportTicket,
            onCancel = onCloseImportTicketMessage,
        )
        else -> {}
    }
}

@Composable
private fun HomeScreenDefaultStateTopContent(
    homeUiState: HomeUiState.DefaultHomeUiState,
    isCalamityFeatureSupported: Boolean,
    onShowTicket: (ticketNumber: String) -> Unit,
    onShowTimetable: (uulFrom: String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The calamity bar is composed only when a calamity is present, padded by spacing4 on all
        // sides.
        homeUiState.calamity?.let {
            HomepageCalamityMessageBar(
                Modifier.padding(NesLayout.spacing4),
                it,
                isCalamityFeatureSupported
            )
        }
        // The journey slider is always composed, even when the list is empty.
        HomepageUpcomingJourneys(
            homeUiState.upcomingJourneyList,
            onShowTicket,
            onShowTimetable
        )
    }
}
