/*
 * Declares Retrofit endpoints for a device's journey subscriptions: creating or updating one,
 * reading one, listing all and deleting one. Every endpoint is scoped by a deviceId path segment,
 * and single-subscription calls also take a journeyId. The two factories mirror StationApi: one
 * builds from a stage alone with true, and one uses a caller-supplied OkHttpClient with false.
 */
package nl.calvino.mobile.travelinformation.subscription;

import java.util.List;

import nl.calvino.mobile.api.models.journey.JourneySubscription;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JourneySubscriptionApi {

    String PATH = "/mobile/api/v1/travel-information/external/";

    static JourneySubscriptionApi create(Stage stage) {
        return Api.createJsonApi(
                JourneySubscriptionApi.class,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                true);
    }

    static JourneySubscriptionApi create(OkHttpClient okHttpClient, Stage stage) {
        return Api.createJsonApi(
                JourneySubscriptionApi.class,
                okHttpClient,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                false);
    }

    /**
     * Sends the full subscription as the JSON body and returns the subscription from the response.
     */
    @POST("subscriptions/{deviceId}/journeys")
    Call<JourneySubscription> updateSubscription(
            @Path("deviceId") String deviceId,
            @Body JourneySubscription journeySubscription
    );

    @GET("subscriptions/{deviceId}/journeys/{journeyId}")
    Call<JourneySubscription> getSubscription(
            @Path("deviceId") String deviceId,
            @Path("journeyId") String journeyId
    );

    /**
     * Returns every journey subscription stored for the device.
     */
    @GET("subscriptions/{deviceId}/journeys")
    Call<List<JourneySubscription>> getDeviceSubscriptions(
            @Path("deviceId") String deviceId
    );

    /**
     * Declares Void because the response carries no body to parse.
     */
    @DELETE("subscriptions/{deviceId}/journeys/{journeyId}")
    Call<Void> deleteSubscription(
            @Path("deviceId") String deviceId,
            @Path("journeyId") String journeyId
    );
}
