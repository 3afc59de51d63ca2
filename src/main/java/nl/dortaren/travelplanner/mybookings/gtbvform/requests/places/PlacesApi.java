/*
 * Retrofit place lookups returned as Observables: one near a coordinate, limited to cities for
 * Android and given a screen density, and one by free-text name across addresses, stops, stations
 * and points of interest.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests.places;

import nl.dortaren.travelplanner.domain.places.Places;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface PlacesApi {

    @GET("/api/v2/places?type=city&platforms=android")
    @Headers("Content-Type: application/json")
    Observable<Places> getPlaces(@Query("lat") double lat, @Query("lng") double lng, @Query("screen-density") String screenDensity);

    @GET("/api/v2/places?type=address&type=stop&type=station&type=poi")
    @Headers("Content-Type: application/json")
    Observable<Places> getPlaces(@Query("q") String name);
}
