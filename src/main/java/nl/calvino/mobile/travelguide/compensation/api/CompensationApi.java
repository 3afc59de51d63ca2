/*
 * Declares the Retrofit endpoints of the travel-guide compensation service and builds a JSON
 * client for them; create hands the interface, the stage and PATH to Api.createJsonApi, and each
 * method of the returned proxy yields a Call that has not run yet.
 */
package nl.calvino.mobile.travelguide.compensation.api;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;
import nl.calvino.mobile.travelguide.compensation.model.DelayCompensationRequest;
import nl.calvino.mobile.travelguide.compensation.model.DelayCompensationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CompensationApi {
    String PATH = "/mobile/api/v1/travel-guide/compensation/";

    static CompensationApi create(Stage stage) {
        return Api.createJsonApi(CompensationApi.class, stage, PATH, Service.TRAVEL_GUIDE, true);
    }

    @POST("delay")
    Call<Void> postDelayCompensation(@Body DelayCompensationRequest delayCompensation);

    @GET("delay/details")
    Call<DelayCompensationResponse> getDelayCompensationDetails(@Query("lang") String lang, @Query("delay") Integer delay, @Query("carrier") String carrier);
}
