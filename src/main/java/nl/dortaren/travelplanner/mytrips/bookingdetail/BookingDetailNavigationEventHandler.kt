/*
 * Turns a booking-detail navigation event into an action: a route change in the NavController, a
 * back step that finishes the activity when nothing can be popped, or the start of another
 * activity. It acts only when the context is an Activity; with any other context every event is
 * ignored. For the plan-a-trip event it builds a TravelRequest and stores it through
 * TravelAdvicePreferences before it starts PlanATripActivity.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.app.Activity
import android.content.Context

import androidx.navigation.NavController

import hirondelle.date4j.DateTime

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailNavigationEvent.NavigateBack
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailNavigationEvent.NavigateToCalamityDetail
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailNavigationEvent.NavigateToPlanATrip
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailNavigationEvent.NavigateToTroubleshoot
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.calvino.extensions.toISO8601
import nl.calvino.mobile.android.calamity.CalamityDetailActivity

object BookingDetailNavigationEventHandler {

    /**
     * The constant names are used as NavController route strings, so renaming a constant changes
     * the route it navigates to.
     */
    enum class BookingDetailNavigation {
        DETAIL,
        TROUBLESHOOT
    }

    /**
     * The calamity detail opens only when the calamity has a next best action whose type is
     * non-null. When either is missing, the return@let skips startActivity and nothing happens.
     */
    fun execute(context: Context, navController: NavController, navigationEvent: BookingDetailNavigationEvent) {
        (context as? Activity)?.let { activity ->
            when (navigationEvent) {
                // Navigates to the route string "TROUBLESHOOT", which must match a destination in
                // the navigation graph.
                NavigateToTroubleshoot -> navController.navigate(BookingDetailNavigation.TROUBLESHOOT.name)
                is NavigateToCalamityDetail -> navigationEvent.calamity.nextBestAction?.let { nextBestAction ->
                    activity.startActivity(
                        CalamityDetailActivity.getStartIntent(
                            activity,
                            navigationEvent.calamity.url,
                            nextBestAction.url,
                            nextBestAction.nextBestActionType ?: return@let
                        )
                    )
                }
                is NavigateBack -> if (!navController.popBackStack()) activity.finish()
                is NavigateToPlanATrip -> {
                    // Any field left unset here keeps the default that TravelRequest gives it.
                    val travelRequest = TravelRequest()

                    // The origin is set only when both beneCode and name are non-blank. beneCode
                    // fills both of the first two Station arguments, and the coordinates are fixed
                    // at 0.0.
                    navigationEvent.fromLocation?.takeIf { it.beneCode?.isNotBlank() == true && it.name?.isNotBlank() == true }?.let { location ->
                        travelRequest.fromLocation = Station(location.beneCode, location.beneCode, location.name, location.country, 0.0, 0.0)
                    }
                    // The destination follows the same rule as the origin: both beneCode and name
                    // must be non-blank.
                    navigationEvent.toLocation?.takeIf { it.beneCode?.isNotBlank() == true && it.name?.isNotBlank() == true }?.let { location ->
                        travelRequest.toLocation = Station(location.beneCode, location.beneCode, location.name, location.country, 0.0, 0.0)
                    }
                    navigationEvent.departureDate?.let {
                        // The ISO 8601 string is checked first, so a value that cannot be parsed
                        // leaves travelTime at its default instead of throwing.
                        if (DateTime.isParseable(it.toISO8601)) {
                            travelRequest.travelTime = DateTime(it.toISO8601)
                        }
                    }

                    // The request reaches the planner only through this stored preference, because
                    // getStartIntent receives nothing but the activity.
                    TravelAdvicePreferences.setTravelRequest(travelRequest)
                    activity.startActivity(PlanATripActivity.getStartIntent(activity))
                }
            }
        }
    }
}
