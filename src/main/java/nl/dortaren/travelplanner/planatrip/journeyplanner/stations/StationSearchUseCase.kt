/*
 * Runs free-text and nearby station searches through StationsRepository with fixed result limits.
 * It maps the repository's station model to the domain Station, and a failed Result passes through
 * unchanged.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import android.location.Location
import nl.dortaren.travelplanner.domain.Station

internal class StationSearchUseCase(private val repository: StationsRepository) {
    companion object {
        /**
         * Nearby searches return at most 3 stations; free-text searches return at most 10.
         */
        private const val MAX_NUMBER_OF_NEARBY_STATIONS = 3
        private const val MAX_NUMBER_OF_STATIONS = 10
    }

    suspend fun searchStations(
        query: String,
        language: String,
    ): Result<List<Station>> =
        repository
            .searchStations(query, language, MAX_NUMBER_OF_STATIONS)
            .map { stations -> stations.convertToLegacyStations() }

    suspend fun searchNearbyStations(
        location: Location,
        language: String,
    ): Result<List<Station>> =
        repository
            .searchNearbyStations(location, language, MAX_NUMBER_OF_NEARBY_STATIONS)
            .map { stations -> stations.convertToLegacyStations() }

    /**
     * The list's order and size are kept. A station missing lat or lng gets 0.0 for that
     * coordinate rather than being dropped.
     */
    private fun List<nl.calvino.mobile.travelinformation.station.Station>.convertToLegacyStations() =
        map { station ->
            Station(
                station.id,
                station.uicCode,
                station.name,
                station.countryCode,
                station.lat?.toDouble() ?: 0.0,
                station.lng?.toDouble() ?: 0.0,
            )
        }
}
