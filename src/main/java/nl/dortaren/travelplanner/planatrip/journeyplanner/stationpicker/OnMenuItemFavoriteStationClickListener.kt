/*
 * Shows a popup menu for a favourite station row; picking the delete entry removes that station
 * from the favourites in Preferences and then asks the optional StationEventListener to refresh
 * the list.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.content.Context
import android.view.View
import android.widget.PopupMenu

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.Station

class OnMenuItemFavoriteStationClickListener(
    private val station: Station,
    private val context: Context,
    private val preferences: Preferences,
    private val stationRefreshListener: StationAdapter.StationEventListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.popupmenu_favoritestations, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.contextmenu_deleteFavorite -> {
                    preferences.removeFavoriteStation(station)
                    // The refresh comes after the removal so the redrawn list reads the updated
                    // favourites.
                    stationRefreshListener?.onRefreshRequired()
                }
            }
            // Returning false marks the item click as not consumed.
            false
        }
        popupMenu.show()
    }

}
