package nl.calvino.networking.stations

import nl.calvino.mobile.client.ClientUtil
import nl.calvino.mobile.travelinformation.station.Station
import nl.calvino.mobile.travelinformation.station.StationApi
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil

class StationsClient {

    private var stationApi: StationApi = StationApi.create(
        HttpClientCreator.httpClient,
        NetworkUtil.getStage(),
    )

    /**
     * Longitude, latitude and language may be null and are passed to the API unchanged. This
     * method does not check max or query, not even an empty query.
     */
    fun searchStations(
        query: String,
        longitude: String?,
        latitude: String?,
        max: Int,
        acceptLanguage: String?,
    ): List<Station> {
        return ClientUtil.execute(stationApi.searchStations(query, longitude, latitude, max, acceptLanguage))
    }
}
