package nl.dortaren.travelplanner.bottommenu

import android.content.Context
import android.content.Intent

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.menu.MenuActivity
import nl.calvino.mobile.android.disruption.DisruptionsActivity

// TEMP(startup): the two screens below are named by class name until BookingListActivity (bookings)
// and BookerSuccessActivity (booker) compile; restore their imports, `is` and getStartIntent.
private fun screen(context: Context, name: String) = Intent().setClassName(context, name)

private fun startActivity(context: Context, intent: Intent) {
    // Assigning replaces any flags the start intent already carries. From BookerSuccessActivity
    // the target's task is cleared down to it; elsewhere an existing instance is brought forward
    // instead of stacking a copy.
    intent.flags = when (context.javaClass.name) {
        "nl.calvino.mobile.android.booker.success.BookerSuccessActivity" -> Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        else -> Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }
    context.startActivity(intent)
}

/**
 * Event types not listed here are ignored.
 */
fun handleNavigationEvent(context: Context, event: BottomNavigationEvent) {
    if (event is BottomNavigationEvent.NavigateToHome) {
        val intent = InternationalApplication.getStartIntent(context, false)
        startActivity(context, intent)
    } else if (event is BottomNavigationEvent.NavigateToBookings) {
        startActivity(context, screen(context, "nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity"))
    } else if (event is BottomNavigationEvent.NavigateToDisruptions) {
        startActivity(context, DisruptionsActivity.getStartIntent(context))
    } else if (event is BottomNavigationEvent.NavigateToMore) {
        startActivity(context, MenuActivity.getStartIntent(context))
    }
}
