/*
 * Builds a Retrofit implementation of apiClass for baseUrl, sending calls through httpClient and
 * converting bodies with the Jackson converter.
 */
package nl.calvino.networking.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun <A> createApi(apiClass: Class<A>, baseUrl: String, httpClient: OkHttpClient): A {
    return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(CustomJacksonConverterFactory.create())
            .build().create(apiClass)
}
