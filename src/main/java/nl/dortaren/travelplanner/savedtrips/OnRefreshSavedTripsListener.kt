/*
 * Callback that a saved-trips screen implements to refresh its trips.
 */
package nl.dortaren.travelplanner.savedtrips

interface OnRefreshSavedTripsListener {
    fun onRefreshSavedTrips()
}
