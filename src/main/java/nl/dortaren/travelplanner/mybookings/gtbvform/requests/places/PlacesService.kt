/*
 * Looks up a city and street for a zip code and house number through a Retrofit API wrapped in
 * RxJava. Each lookup builds a fresh Retrofit client and issues one query. The first location of
 * the first payload entry is mapped to an Address, and the Observable emits null when the response
 * holds no match.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests.places

import nl.dortaren.travelplanner.domain.places.Places
import nl.calvino.networking.utils.HttpClientCreator

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observable
import rx.schedulers.Schedulers

/**
 * This service looks up addresses through the places API.
 */
object PlacesService {
    
    private val TAG = PlacesService::class.java.simpleName
    private var httpClient : OkHttpClient? = null

    /**
     * Builds a new Retrofit instance and API proxy on every call. The call adapter subscribes
     * requests on the io scheduler, so callers need not pick one.
     */
    private fun createRx(): PlacesApi {
        return Retrofit.Builder()
                .baseUrl("https://address-lookup.example")
                .client(HttpClientCreator.getHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlacesApi::class.java)
    }

    fun getAddressForZipCode(zipcode: String, houseNumber: String): Observable<Address?> {
        // The query joins both parts with one space, e.g. "1234AB" and "10" give "1234AB 10".
        return createRx().getPlaces(zipcode+" "+houseNumber)
                .map { places: Places ->
                        if (places.payload.isNotEmpty()) {
                            // Only the first payload entry and its first location are used; any
                            // further matches are ignored.
                            if (places.payload[0].locations.isNotEmpty()) {
                                val place = places.payload[0].locations[0]
                                return@map Address(
                                        city = place.city,
                                        street = place.street
                                )
                            }
                        }
                        // An empty payload, or a first entry with no locations, emits null rather
                        // than an error.
                        return@map null
                    }

    }
}
