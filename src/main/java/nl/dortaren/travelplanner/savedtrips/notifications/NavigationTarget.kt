package nl.dortaren.travelplanner.savedtrips.notifications

import android.content.Context

/**
 * Where a tap on a travel notification leads.
 */
interface NavigationTarget {
    fun navigateTo(context: Context)
}
