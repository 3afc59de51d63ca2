/*
 * Retrofit endpoints for the delay compensation resource: a JSON POST that submits a claim and
 * expects no body back, and a GET that fetches compensation options for a language, delay and
 * carrier.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GtbvApi {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/v2/delayCompensation")
    Observable<Void> gtbv(@Body GtbvBody gtbvBody);

    @GET("/api/v2/delayCompensation")
    Observable<GtbvResponse> getCompensationDelay(
            @Query("lang") String lang,
            @Query("delay") String delay,
            @Query("carrier") String carrier
    );
}
