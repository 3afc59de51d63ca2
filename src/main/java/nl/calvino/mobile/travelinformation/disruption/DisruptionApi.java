/*
 * Retrofit interface for two disruption endpoints, one giving the list of disruptions and one
 * giving their counts. create builds an implementation through Api.createJsonApi, with PATH as the
 * base path and the travel information service. Each method path joins the shared prefix with a
 * suffix, giving disruptions/list and disruptions/counts.
 */
package nl.calvino.mobile.travelinformation.disruption;

import java.util.List;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DisruptionApi {

    String PATH = "/mobile/api/v1/travel-information/external/";
    String DISRUPTION_PATH = "disruptions";
    String DISRUPTION_PATH_COUNTS = "/counts";
    String DISRUPTION_PATH_LIST = "/list";

    @GET(DISRUPTION_PATH + DISRUPTION_PATH_LIST)
    Call<List<Disruption>> getDisruptions();

    @GET(DISRUPTION_PATH + DISRUPTION_PATH_COUNTS)
    Call<DisruptionCounts> getDisruptionCounts();

    static DisruptionApi create(final OkHttpClient okHttpClient, final Stage stage) {
        return Api.createJsonApi(DisruptionApi.class, okHttpClient, stage, PATH, Service.TRAVEL_INFORMATION, false);
    }
}
