package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import android.location.Location
import kotlin.coroutines.cancellation.CancellationException
import nl.calvino.mobile.travelinformation.station.Station

/**
 * Wraps the remote station search in a Result, so a failed call reaches the use case as a failure
 * instead of an exception.
 */
class StationsRepository(private val stationsRemoteDataSource: StationsRemoteDataSource) {

    suspend fun searchStations(
        query: String,
        language: String,
        maxNumberOfStations: Int,
    ): Result<List<Station>> =
        runCatching { stationsRemoteDataSource.searchStations(query, language, maxNumberOfStations) }
            .onFailure { if (it is CancellationException) throw it }

    suspend fun searchNearbyStations(
        location: Location,
        language: String,
        maxNumberOfStations: Int,
    ): Result<List<Station>> =
        runCatching {
            stationsRemoteDataSource.searchNearbyStations(
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
                maxNumberOfStations = maxNumberOfStations,
                language = language,
            )
        }
}
