/*
 * Runs station searches through StationApi and returns the parsed list of stations. The chosen
 * constructor decides which StationApi factory builds the API.
 */
package nl.calvino.mobile.travelinformation.station;

import java.util.List;

import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

public class StationClient {

    private final StationApi api;

    public StationClient(Stage stage) {
        api = StationApi.create(stage);
    }

    /**
     * Lets callers supply their own OkHttpClient, passed through to the matching StationApi
     * factory.
     */
    public StationClient(OkHttpClient httpClient, Stage stage) {
        api = StationApi.create(httpClient, stage);
    }

    public List<Station> searchStations(
            String query,
            String longitude,
            String latitude,
            int maxResults,
            String language) {
        // The Retrofit call is handed to ClientUtil.execute, labelled "searchStations".
        return ClientUtil.execute(api.searchStations(query, longitude, latitude, maxResults, language), "searchStations");
    }
}
