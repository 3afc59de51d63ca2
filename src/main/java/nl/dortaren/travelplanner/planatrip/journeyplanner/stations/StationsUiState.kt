package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import nl.dortaren.travelplanner.domain.Station

/**
 * Starts as Loading: no results are set before the first search, so AutocompleteStationsView reports no
 * autocomplete mode and the history, favourites and nearby stations show.
 */
data class StationsUiState(
    val stationsResult: StationsResult = StationsResult.Loading,
    val hasLocation: Boolean = false,
    val nearbyStations: List<Station> = emptyList(),
)

sealed class StationsResult {
    object Loading : StationsResult()
    data class Loaded(val stations: List<Station>) : StationsResult()
}
