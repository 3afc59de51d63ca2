/*
 * Custom view that lists the last chosen stations from Preferences and hides the header when the
 * list is empty. Each update builds a fresh StationAdapter. Because of that, the listener is kept
 * in a field so it survives rebuilds, and setRefreshListener also hands it to the current adapter.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.databinding.ViewPlanatripStationhistoryBinding
import nl.dortaren.travelplanner.domain.Station

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LastChoosenStationsView: FrameLayout, KoinComponent{
    private lateinit var binding: ViewPlanatripStationhistoryBinding
    private var refreshListener: StationAdapter.StationEventListener? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    private fun initLayout(context: Context){
        binding = ViewPlanatripStationhistoryBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs during construction, before any listener can be set, so the first adapter gets a
        // null listener.
        update()
    }
    fun update() {
        val preferences: Preferences = get()
        val data: List<Station> = preferences.lastChosenStations
        binding.header.visibility = if (!data.isEmpty()) VISIBLE else GONE
        // A new adapter on each call picks up any change to the stored list.
        val stationAdapter: StationAdapter = StationAdapter(context, data, StationViewTypes.LAST_CHOOSEN, refreshListener)
        binding.stations.adapter = stationAdapter
    }
    fun setRefreshListener(refreshListener: StationAdapter.StationEventListener) {
        this.refreshListener = refreshListener
        (binding.stations.adapter as? StationAdapter)?.stationEventListener = refreshListener
    }
}
