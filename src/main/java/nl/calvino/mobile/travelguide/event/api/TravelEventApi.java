/*
 * Declares the single Retrofit endpoint that posts a TravelEvent to the travel-guide event service
 * and receives a TravelEventResponse; create builds the JSON proxy for a stage through
 * Api.createJsonApi with PATH as its base.
 */
package nl.calvino.mobile.travelguide.event.api;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;
import nl.calvino.mobile.travelguide.event.model.TravelEvent;
import nl.calvino.mobile.travelguide.event.model.TravelEventResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelEventApi {
    String PATH = "/mobile/api/v1/travel-guide/event/";

    static TravelEventApi create(Stage stage) {
        return Api.createJsonApi(TravelEventApi.class, stage, PATH, Service.TRAVEL_GUIDE, true);
    }

    @POST("travel")
    Call<TravelEventResponse> travelEvent(@Body TravelEvent travelEvent);
}
