/*
 * Shows a popup menu for a station in the recently chosen list, offering to add it to the
 * favourites or to drop it from the history. Either action writes to Preferences first and then
 * asks the optional StationEventListener to refresh.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.content.Context
import android.view.View
import android.widget.PopupMenu

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.Station

class OnMenuItemLastChoosenStationClickListener(
    private val station: Station,
    private val context: Context,
    private val preferences: Preferences,
    private val stationRefreshListener: StationAdapter.StationEventListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.popupmenu_historystations, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.contextmenu_addFavorite -> {
                    preferences.addFavoriteStation(station)
                    stationRefreshListener?.onRefreshRequired()
                }
                R.id.contextmenu_removeFromHistory -> {
                    preferences.removeLastChosenStation(station)
                    // With a null listener the preference still changes, but nothing asks the list
                    // to redraw.
                    stationRefreshListener?.onRefreshRequired()
                }
            }
            // Returning false marks the item click as not consumed.
            false
        }
        popupMenu.show()
    }
}
