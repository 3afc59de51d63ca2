/*
 * Declares a Retrofit endpoint that registers a journey from a reconCtx value and returns the
 * response as a String. Unlike the other factories shown, create passes TIMEOUT as an extra
 * argument to Api.createJsonApi.
 */
package nl.calvino.mobile.travelinformation.journey;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JourneyServiceApi {

    String PATH = "/mobile/api/v1/travel-information/journey";

    String HCSS_USER_ID_PREFIX = "J-";

    /**
     * Passed only as the last argument of Api.createJsonApi in create.
     */
    int TIMEOUT = 10;

    static JourneyServiceApi create(Stage stage) {
        return Api.createJsonApi(
                JourneyServiceApi.class,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                true,
                TIMEOUT);
    }

    @GET("register-journey")
    Call<String> registerJourney(
            @Query("reconCtx") String reconCtx
    );
}
