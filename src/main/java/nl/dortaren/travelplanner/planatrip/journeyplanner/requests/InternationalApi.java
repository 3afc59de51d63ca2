/*
 * Declares three GET endpoints of the mobile backend for Retrofit. Each sends a fixed caller-ID
 * header and returns an RxJava Observable of the parsed body. Implementations come from
 * InternationalServiceLegacy.createRx, whose Gson converter decides how dates in the JSON are
 * read.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests;

import java.util.Map;

import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Json rest interface voor de API
 */
public interface InternationalApi {

    @GET("mobile/api/mobile-backend/v2/journeyDetails")
    @Headers("X-Caller-ID: nsi_android")
    Observable<JourneyDetails> getJourneyDetails(@Query("id") String trainIdentifier,
                                                 @Query("lang") String language);

    /**
     * All query parameters come from the map, so its keys and string values go to the URL as
     * given; TravelRequestServiceLegacy.createQueryMap builds it.
     */
    @GET("mobile/api/mobile-backend/v2/trips/")
    @Headers("X-Caller-ID: nsi_android")
    Observable<TravelAdvice> getTravelAdvice(@QueryMap Map<String, String> travelRequest);

    @GET("mobile/api/mobile-backend/v2/trips/trip")
    @Headers("X-Caller-ID: nsi_android")
    Observable<Trip> getTrip(@Query("ctxRecon") final String tripId, @Query("departureDate") final String departureDate, @Query("lang") String language);
}
