/*
 * Retrofit interface whose single call fetches the special offer as an RxJava Observable, sending
 * a fixed caller-ID header with each request.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer.requests;

import nl.dortaren.travelplanner.domain.specialoffer.SpecialOffer;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface SpecialOfferApi {

    @Headers( { "X-Caller-ID: nsi_android" })
    @GET("/offer.json")
    Observable<SpecialOffer> getSpecialOffer();

}
