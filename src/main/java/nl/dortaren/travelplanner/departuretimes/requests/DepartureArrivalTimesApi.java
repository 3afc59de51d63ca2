/*
 * Declares two GET endpoints for a station's arrivals and departures, each taking a station code
 * and a preformatted date-time string as query parameters and returning an RxJava Observable of
 * the parsed response wrapper.
 */
package nl.dortaren.travelplanner.departuretimes.requests;

import nl.dortaren.travelplanner.domain.departuretimes.ArrivalList;
import nl.dortaren.travelplanner.domain.departuretimes.DepartureList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface DepartureArrivalTimesApi {

  /**
   * Both endpoints send the same fixed caller header.
   */
  @Headers({"X-Caller-ID: nsi_android"})
  @GET("/mobile/api/mobile-backend/v2/arrivals")
  Observable<ArrivalList> getArrivalTimes(
      @Query("uicCode") String uicCode, @Query("dateTime") String date);

  @Headers({"X-Caller-ID: nsi_android"})
  @GET("/mobile/api/mobile-backend/v2/departures")
  Observable<DepartureList> getDepartureTimes(
      @Query("uicCode") String uicCode, @Query("dateTime") String date);
}
