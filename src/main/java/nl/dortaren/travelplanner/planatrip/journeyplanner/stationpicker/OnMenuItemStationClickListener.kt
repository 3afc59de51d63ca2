/*
 * Shows a popup menu for a plain station row whose only handled entry adds the station to the
 * favourites in Preferences and then asks the optional StationEventListener to refresh. Menu
 * entries other than this one do nothing.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.content.Context
import android.view.View
import android.widget.PopupMenu

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.Station

class OnMenuItemStationClickListener(
    private val station: Station,
    private val context: Context,
    private val preferences: Preferences,
    private val stationRefreshListener: StationAdapter.StationEventListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.popupmenu_stations, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.contextmenu_addFavorite -> {
                    preferences.addFavoriteStation(station)
                    stationRefreshListener?.onRefreshRequired()
                }
            }
            // Returning false marks the item click as not consumed.
            false
        }
        popupMenu.show()
    }
}
