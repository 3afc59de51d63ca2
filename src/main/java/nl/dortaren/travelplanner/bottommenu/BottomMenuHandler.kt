/*
 * Turns a BottomNavigationEvent into starting the matching screen. Launch flags depend on the
 * context the intent is started from.
 */
package nl.dortaren.travelplanner.bottommenu

import android.content.Context
import android.content.Intent

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.menu.MenuActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.calvino.mobile.android.booker.success.BookerSuccessActivity
import nl.calvino.mobile.android.disruption.DisruptionsActivity

private fun startActivity(context: Context, intent: Intent) {
    // Assigning flags replaces any flags the intent factory set. Leaving BookerSuccessActivity
    // starts a new task and clears the activities above the target. Any other context uses
    // REORDER_TO_FRONT, which brings an existing instance forward instead of stacking a copy.
    intent.flags = when (context) {
        is BookerSuccessActivity -> Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        else -> Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }
    context.startActivity(intent)
}

/**
 * Events that match none of the four branches start nothing.
 */
fun handleNavigationEvent(context: Context, event: BottomNavigationEvent) {
    if (event is BottomNavigationEvent.NavigateToHome) {
        // Home opens through the application's start intent, not a HomeActivity intent.
        val intent = InternationalApplication.getStartIntent(context, false)
        startActivity(context, intent)
    } else if (event is BottomNavigationEvent.NavigateToBookings) {
        startActivity(context, BookingListActivity.getStartIntent(context))
    } else if (event is BottomNavigationEvent.NavigateToDisruptions) {
        startActivity(context, DisruptionsActivity.getStartIntent(context))
    } else if (event is BottomNavigationEvent.NavigateToMore) {
        startActivity(context, MenuActivity.getStartIntent(context))
    }
}
