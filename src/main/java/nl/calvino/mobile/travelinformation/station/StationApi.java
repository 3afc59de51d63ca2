/*
 * Declares the Retrofit station search endpoint. It has two factories. The one taking only a stage
 * passes true to Api.createJsonApi. The other passes a caller-supplied OkHttpClient and false, so
 * that callers can reuse their own HTTP client.
 */
package nl.calvino.mobile.travelinformation.station;

import java.util.List;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface StationApi {

    String PATH = "/mobile/api/v1/travel-information/external/";

    static StationApi create(Stage stage) {
        return Api.createJsonApi(
                StationApi.class,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                true);
    }

    /**
     * Differs from the stage-only factory in the OkHttpClient argument and in passing false where
     * that one passes true.
     */
    static StationApi create(OkHttpClient okHttpClient, Stage stage) {
        return Api.createJsonApi(
                StationApi.class,
                okHttpClient,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                false);
    }

    /**
     * Coordinates travel as strings, and because maxResults is a primitive int, the max parameter
     * is always sent.
     */
    @GET("stations")
    Call<List<Station>> searchStations(
            @Query("q") String query,
            @Query("lng") String longitude,
            @Query("lat") String latitude,
            @Query("max") int maxResults,
            @Header("Accept-Language") String language);
}
