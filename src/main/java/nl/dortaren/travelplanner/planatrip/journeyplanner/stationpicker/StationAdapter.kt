/*
 * Turns a list of stations into row views for the station picker lists. Each row shows the name
 * and icon, plus a divider on every row but the last. Its menu button gets a click listener chosen
 * by the StationViewTypes value, and tapping the row records the station as last chosen before
 * notifying the listener. The listener is a public var, so the owning view can swap it later; rows
 * bound after the swap capture the new one.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.databinding.RowStationBinding
import nl.dortaren.travelplanner.domain.Station
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StationAdapter(
    context: Context,
    stations: List<Station>,
    private val stationViewTypes: StationViewTypes,
    var stationEventListener: StationEventListener?
) : ArrayAdapter<Station>(context, R.layout.row_station, stations), KoinComponent {


    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val preferences: Preferences = get()
        val inflater = LayoutInflater.from(context)
        // A recycled row is rebound rather than inflated again.
        val binding: RowStationBinding = if (convertView != null) {
            RowStationBinding.bind(convertView)
        } else {
            RowStationBinding.inflate(inflater, null, false)
        }
        val item = getItem(position)

        // A null item leaves the row's old contents and listeners in place, but it is still
        // returned.
        item?.let { station ->
            binding.apply {
                this.station.text(station.name)
                // With three stations, positions 0 and 1 show the divider and position 2 hides it.
                this.divider.visibility =
                    if (position != count - 1) View.VISIBLE else View.GONE
                icon.update(station)

                // The menu listener captures the listener that is current at bind time, not any
                // later replacement.
                contextmenu.setOnClickListener(when (stationViewTypes) {
                    StationViewTypes.MY_LOCATIONS -> OnMenuItemFavoriteStationClickListener(station, context, preferences, stationEventListener)
                    StationViewTypes.NEARBY_LOCATIONS -> OnMenuItemStationClickListener(station, context, preferences, stationEventListener)
                    StationViewTypes.LAST_CHOOSEN -> OnMenuItemLastChoosenStationClickListener(station, context, preferences, stationEventListener)
                })

                root.setOnClickListener {
                    // The station is saved as last chosen before the callback fires, and this
                    // happens even when no listener is set.
                    preferences.addLastChosenStation(station)
                    stationEventListener?.onStationSelected(station)
                }
            }

        }
        return binding.root
    }

    interface StationEventListener {
        fun onStationSelected(station: Station)
        fun onRefreshRequired()
    }
}
