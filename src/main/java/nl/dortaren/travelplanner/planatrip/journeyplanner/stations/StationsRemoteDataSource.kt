package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.calvino.mobile.travelinformation.station.Station
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.apis.StationApi

class StationsRemoteDataSource(
    private val stationsClient: StationApi,
    private val dispatcher: CoroutineDispatcher = DispatcherRegistry.IO,
) {
    suspend fun searchStations(
        query: String,
        language: String,
        maxNumberOfStations: Int,
    ): List<Station> =
        withContext(dispatcher) {
            stationsClient.searchStations(
                query = query,
                limit = maxNumberOfStations,
                language = language,
            )
        }

    /**
     * Coordinates arrive as strings with longitude first, and named arguments keep the two from
     * being swapped.
     */
    suspend fun searchNearbyStations(
        longitude: String,
        latitude: String,
        maxNumberOfStations: Int,
        language: String,
    ): List<Station> =
        withContext(dispatcher) {
            stationsClient.searchNearbyStations(
                longitude = longitude,
                latitude = latitude,
                limit = maxNumberOfStations,
                language = language,
            )
        }
}
