package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import nl.dortaren.travelplanner.domain.Station

data class StationsUiState(
    val stationsResult: StationsResult = StationsResult.Loaded(emptyList()),
    val hasLocation: Boolean = false,
    val nearbyStations: List<Station> = emptyList(),
)

sealed class StationsResult {
    object Loading : StationsResult()
    data class Loaded(val stations: List<Station>) : StationsResult()
}
