/*
 * Declares the Retrofit endpoints for itinerary search, single-itinerary lookup and alternative
 * search, each taking the caller's Accept-Language header value. The static create method builds
 * the implementation through Api.createJsonApi for the given stage, with PATH and the travel
 * information service. Each method returns an unexecuted Retrofit Call, which a wrapper such as
 * ItineraryServiceClient must still run.
 */
package nl.calvino.mobile.travelinformation.itinerary;

import java.util.Date;
import java.util.List;

import nl.calvino.mobile.api.models.journey.TravelItinerary;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ItineraryServiceApi {

    String PATH = "/mobile/api/v1/travel-information/itinerary/";

    /*
     * Empty coach value for the `coaches[]` query param.
     */
    String MISSING_COACH = "";

    @SuppressWarnings("Duplicates")
    static ItineraryServiceApi create(Stage stage) {
        return Api.createJsonApi(
                ItineraryServiceApi.class,
                stage,
                PATH,
                Service.TRAVEL_INFORMATION,
                true);
    }

    /**
     * Retrofit leaves out a null query value, so a null via list, date or searchForArrival sends
     * no parameter. A list sends one via parameter per element.
     */
    @GET("search")
    Call<List<TravelItinerary>> searchItineraries(@Query("origin") String originStationCode,
                                                  @Query("destination") String destinationStationCode,
                                                  @Query("via") List<String> viaStationCodes,
                                                  @Query("date") Date dateTime,
                                                  @Query("searchForArrival") Boolean searchForArrival,
                                                  @Header("Accept-Language") String language);

    /**
     * The journey id fills the path segment, and each entry in the list becomes its own repeated
     * coaches[] parameter.
     */
    @GET("{journeyId}")
    Call<TravelItinerary> getItinerary(@Path("journeyId") String subscriptionJourneyId,
                                       @Query("coaches[]") List<String> ownTravelCompanions,
                                       @Header("Accept-Language") String language);


    /**
     * The whole itinerary is serialised as the JSON request body.
     */
    @POST("search/alternatives")
    Call<List<TravelItinerary>> searchAlternatives(@Body TravelItinerary journeyWithScheduledStops,
                                                   @Header("Accept-Language") String language);

}
