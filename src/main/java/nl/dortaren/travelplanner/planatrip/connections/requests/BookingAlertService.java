/*
 * Builds a Retrofit client for the booking alert endpoint. It reads the base URL from the current
 * API configuration and takes the HTTP client from the shared creator each time it is called.
 */
package nl.dortaren.travelplanner.planatrip.connections.requests;

import nl.calvino.networking.apiconfiguration.ApiConfiguration;
import nl.calvino.networking.utils.HttpClientCreator;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public final class BookingAlertService {
    private static OkHttpClient httpClient;

    /**
     * Each call builds a new Retrofit instance, so a change to the current configuration's v2 base
     * URL takes effect on the next call.
     */
    public static BookingAlertApi createRx() {
        return new Retrofit.Builder()
                .baseUrl(ApiConfiguration.Companion.currentConfiguration().getApiV2BaseUrl())
                .client(HttpClientCreator.INSTANCE.getHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BookingAlertApi.class);
    }

}
