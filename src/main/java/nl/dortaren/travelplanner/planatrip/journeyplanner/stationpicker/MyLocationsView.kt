/*
 * Shows the user's favourite stations from Preferences as a list, and hides the header when there
 * are none. Each call to update builds a fresh StationAdapter in MY_LOCATIONS mode with whatever
 * listener is stored at that moment. setRefreshListener stores the listener and also pushes it
 * into the current adapter, so the listener is wired up whichever of the two calls comes first.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.databinding.ViewPlanatripMylocationsBinding
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationAdapter.StationEventListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("ViewConstructor")
class MyLocationsView : FrameLayout, KoinComponent {
    private var refreshListener: StationEventListener? = null
    val preferences: Preferences by inject()

    private var binding: ViewPlanatripMylocationsBinding? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewPlanatripMylocationsBinding.inflate(LayoutInflater.from(context), this, true)
        // update runs during construction, so the injected preferences must already resolve by
        // then, and this first adapter gets a null listener.
        update()
    }

    fun update() {
        val favoriteStations = preferences.favoriteStations
        // A new adapter replaces the old one on each call, so the list always mirrors the
        // favourites read just above.
        val adapter: StationAdapter =
            StationAdapter(context, favoriteStations, StationViewTypes.MY_LOCATIONS, refreshListener)

        binding?.let {
            it.favoriteStations.setAdapter(adapter)
            it.myLocationsHeader.visibility =
                if (favoriteStations.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }


    fun setRefreshListener(refreshListener: StationEventListener) {
        this.refreshListener = refreshListener
        // The safe cast yields null when no StationAdapter is set; then only the stored field
        // changes and the next update applies it.
        var stationAdapter = binding?.favoriteStations?.adapter as? StationAdapter

        stationAdapter?.stationEventListener = refreshListener
    }

}
