/*
 * Says whether an upcoming-journey button shows a badge; Warning carries its description text.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

sealed interface NsiUpcomingJourneyButtonBadge {

    data object None : NsiUpcomingJourneyButtonBadge

    data class Warning(val contentDescription: String) : NsiUpcomingJourneyButtonBadge
}
