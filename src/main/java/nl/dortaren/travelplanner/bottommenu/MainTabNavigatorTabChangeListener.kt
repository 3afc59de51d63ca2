/*
 * Turns a tab selection in the main navigator into starting the matching screen's activity without
 * a transition animation. onTabChanged ignores a reselected tab and maps the index to an intent.
 * When the planner-booker feature is on, it sets launch flags before the activity starts. Indexes
 * other than 0 to 3 start nothing.
 */
package nl.dortaren.travelplanner.bottommenu

import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.TabNavigator
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.menu.MenuActivity
import nl.dortaren.travelplanner.mybookings.bookings.BookingsActivity
import nl.calvino.mobile.android.booker.success.BookerSuccessActivity
import nl.calvino.mobile.android.disruption.DisruptionsActivity

/**
 * Listener for the main tab navigator and starts
 * the [activity][AbstractActivity] according to the selection.
 */
class MainTabNavigatorTabChangeListener(private val activity: AbstractActivity) : TabNavigator.OnTabChangeListener {

    override fun onTabChanged(view: View, newIndex: Int, currentIndex: Int) {
        if (newIndex == currentIndex) {
            // do nothing in case of same selection
            return
        }
        val intent = getIntentByNewIndex(newIndex)
        if (intent != null) {
            intentFromPlannerBooker(intent)
            activity.startActivity(intent)
            // Zero for both animations makes the switch between tabs look instant.
            activity.overridePendingTransition(0, 0)
        }
    }

    private fun getIntentByNewIndex(newIndex: Int): Intent? {
        // The indexes follow the tab order: 0 planner start, 1 bookings, 2 disruptions, 3 menu.
        // Any other value returns null.
        return when (newIndex) {
            0 -> InternationalApplication.getStartIntent(activity, false)
            1 -> BookingsActivity.getStartIntent(activity)
            2 -> DisruptionsActivity.getStartIntent(activity)
            3 -> MenuActivity.getStartIntent(activity)
            else -> null
        }
    }

    /**
     * Both branches assign flags rather than add them, so this replaces any flags the start intent
     * already had.
     */
    private fun intentFromPlannerBooker(intent: Intent) {
        if (Preferences.isFeatureSupported(Feature.PLANNER_BOOKER)) {
            if (activity is BookerSuccessActivity) {
                // From the booking success screen, CLEAR_TOP removes the activities above an
                // existing target instead of reusing it in place.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                // Elsewhere an existing instance of the tab's activity is moved to the front
                // instead of a new one being created.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        }
    }
}
