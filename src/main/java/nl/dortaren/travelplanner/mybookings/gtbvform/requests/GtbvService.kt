/*
 * Builds a Retrofit client for GtbvApi that uses the shared HTTP client and Gson to convert
 * bodies.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests

import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.HttpClientCreator
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

object GtbvService {

    /**
     * Each call builds a new Retrofit instance, so the base URL is read from the current
     * configuration at call time.
     */
    fun createRx(): GtbvApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiConfiguration.currentConfiguration().apiV2BaseUrl)
            .client(HttpClientCreator.getHttpClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(GtbvApi::class.java)
    }
}
