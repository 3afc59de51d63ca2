/*
 * Keeps the station picker's UI state in one LiveData, changed only through update. Typed text
 * drives stationsResult through a cancellable search job. Location updates drive hasLocation and
 * nearbyStations through a separate collector. Both paths copy the current state, so each leaves
 * the other's fields intact.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.UserLocationTracker

/**
 * Station picker state: the results of the typed query and the stations near the user.
 */
internal class StationsViewModel(
    private val stationSearchUseCase: StationSearchUseCase,
    private val preferences: Preferences,
    private val userLocationTracker: UserLocationTracker,
) : ViewModel() {

    private val uiState = MutableLiveData(StationsUiState())
    val uiStateObservable: LiveData<StationsUiState> = uiState

    /**
     * The running text search, kept so the next textChanged can cancel it; null until the first
     * non-empty query.
     */
    private var searchJob: Job? = null

    /**
     * Each new text cancels the search still running for the previous one, so only the latest
     * query's stations are shown. An empty text clears the results.
     */
    fun textChanged(text: CharSequence) {
        searchJob?.cancel()
        val query = text.toString().trim()
        if (query.isEmpty()) {
            update { it.copy(stationsResult = StationsResult.Loaded(emptyList())) }
            return
        }
        // Set before launching, so old results give way to the loading state while the new query
        // runs.
        update { it.copy(stationsResult = StationsResult.Loading) }
        searchJob = viewModelScope.launch {
            // A failed search becomes an empty list, so to the view a failure looks the same as no
            // matches.
            val stations = stationSearchUseCase.searchStations(query, preferences.languageCode).getOrDefault(emptyList())
            update { it.copy(stationsResult = StationsResult.Loaded(stations)) }
        }
    }

    /**
     * The collector runs until viewModelScope is cancelled; null locations are dropped, and each
     * non-null one starts a nearby search.
     */
    fun startLocationUpdates() {
        viewModelScope.launch {
            userLocationTracker.locationUpdatesFlow().filterNotNull().collect { location ->
                val nearbyStations = stationSearchUseCase.searchNearbyStations(location, preferences.languageCode).getOrDefault(emptyList())
                // hasLocation becomes true even when the nearby search failed and the list is
                // empty.
                update { it.copy(hasLocation = true, nearbyStations = nearbyStations) }
            }
        }
    }

    private fun update(change: (StationsUiState) -> StationsUiState) {
        // Setting value requires the main thread; the coroutines launched in viewModelScope run on
        // the main dispatcher, so their updates meet this. The fallback only covers the nullable
        // type, since the LiveData starts with a state.
        uiState.value = change(uiState.value ?: StationsUiState())
    }
}
