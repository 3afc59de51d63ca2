/*
 * Shows upcoming journeys as a horizontal slider of cards, each sized from the width available to
 * this composable. BoxWithConstraints exposes maxWidth, the card width is derived from it, and
 * that width is applied to every card in the slider.
 */
package nl.calvino.mobile.android.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.bookerPlannerBase.NsiUpcomingJourney
import nl.dortaren.travelplanner.bookerPlannerBase.NsiUpcomingJourneyInfo
import nl.dortaren.travelplanner.bookerPlannerBase.NsiUpcomingJourneysHorizontalSlider

@Composable
fun HomepageUpcomingJourneys(
    upcomingJourneys: List<NsiUpcomingJourneyInfo>?,
    onShowTicket: (ticketNumber: String) -> Unit,
    onShowTimetable: (uulFrom: String) -> Unit,
) {
    BoxWithConstraints {
        // Each card is the box's maximum width minus spacing10 plus spacing4, so the card width
        // changes with the screen width.
        val itemWidth = maxWidth - (NesLayout.spacing10 + NesLayout.spacing4)

        NsiUpcomingJourneysHorizontalSlider(Modifier.padding(horizontal = NesLayout.spacing4), spacing = NesLayout.spacing5) {
            // This emits one card per journey in list order; a null list emits no cards.
            upcomingJourneys?.map {
                NsiUpcomingJourney(
                    Modifier.width(itemWidth),
                    nsiUpcomingJourneyInfo = it,
                    onShowTicket = onShowTicket,
                    onShowTimetable = onShowTimetable
                )
            }
        }
    }
}
