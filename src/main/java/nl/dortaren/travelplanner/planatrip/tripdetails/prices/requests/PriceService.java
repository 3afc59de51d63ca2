/*
 * Requests trip prices from a remote API and returns them as an RxJava Observable of
 * PriceResponse. getPrice builds a new PriceApi through createRx on every call. It then fills the
 * request from the trip's first-leg origin, last-leg destination, planned departure date,
 * departure and arrival times, the partner enum's name and a language code.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests;

import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;
import nl.calvino.networking.utils.HttpClientCreator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class PriceService {
    private static final String TAG = PriceService.class.getSimpleName();

    /**
     * Reads the current API configuration on each call, so a changed base URL applies to the next
     * request; calls made through the API are subscribed on the io scheduler.
     */
    private static PriceApi createRx() {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfiguration.Companion.currentConfiguration().getApiV2BaseUrl())
                .client(HttpClientCreator.INSTANCE.getHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(PriceApi.class);
    }

    public static Observable<PriceResponse> getPrice(Trip trip, PartnerEnum partner) {
        final PriceApi priceApi = createRx();

        // Any language preference other than "English" (ignoring case), including null, sends
        // "nl".
        return priceApi.getPrice(
                trip.getFirstLeg().getOrigin().getUicCode(),
                trip.getLastLeg().getDestination().getUicCode(),
                trip.getPlannedDepartureDateTime().format("YYYYMMDD"),
                trip.getPlannedDepartureDateTime().format("hhmm"),
                trip.getPlannedArrivalDateTime().format("hhmm"),
                partner.name(),
                "English".equalsIgnoreCase(Preferences.getLanguage()) ? "en" : "nl"
        );
    }

}
