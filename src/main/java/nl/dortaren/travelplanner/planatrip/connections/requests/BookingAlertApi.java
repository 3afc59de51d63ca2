/*
 * Declares a Retrofit endpoint that posts a booking alert body as JSON and returns an observable
 * with no response content.
 */
package nl.dortaren.travelplanner.planatrip.connections.requests;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BookingAlertApi {

	@Headers("Content-Type: application/json")
	@POST("/api/v2/campaign/bookingAlert")
	Observable<Void> bookingAlert(@Body BookingAlertBody bookingAlertBody);
}
