/*
 * Builds Retrofit instances for JSON APIs, either around a given OkHttpClient or around a new one.
 * A new client gets the same connect, read and write timeout in seconds, then the log context and
 * user agent interceptors, then the caller's interceptors. Every Retrofit gets an RxJava call
 * adapter that subscribes on the IO scheduler, the Jackson converter, and the Date and
 * OffsetDateTime string converters.
 */
package nl.calvino.networking.httpclient

import java.util.concurrent.TimeUnit

import nl.calvino.mobile.io.AndroidObjectMapperFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import rx.schedulers.Schedulers

/**
 * Builder instance for easy creation of an HTTP Client with default settings
 */
object HttpClientBuilder {

    const val DEFAULT_TIMEOUT = 30

    private fun createBuilder(interceptors: List<Interceptor>?, timeout: Int): OkHttpClient.Builder {

        val httpClient = OkHttpClient.Builder()
                .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
        // These are added before the caller's interceptors, so OkHttp runs them first on each
        // outgoing request.
        httpClient.addInterceptor(LogContextInterceptor())
        httpClient.addInterceptor(UserAgentInterceptor())

        // A null list adds nothing.
        interceptors?.let { interceptors ->
            for (interceptor in interceptors) {
                httpClient.addInterceptor(interceptor)
            }
        }
        return httpClient
    }

    private fun createJacksonConverterFactory(basicObjectMapper: Boolean): JacksonConverterFactory {
        return JacksonConverterFactory.create(AndroidObjectMapperFactory.createBasicObjectMapper(basicObjectMapper))
    }

    /**
     * A client built here gets an object mapper created with true, while the overload that takes a
     * ready client passes false.
     */
    fun createJsonRetrofit(url: String, interceptors: List<Interceptor>?, timeout: Int): Retrofit {
        return createRetrofit(url, interceptors, createJacksonConverterFactory(true), timeout)
    }

    fun createJsonRetrofit(url: String, httpClient: OkHttpClient): Retrofit {
        return createRetrofit(url, httpClient, createJacksonConverterFactory(false))
    }

    private fun createRetrofit(url: String, interceptors: List<Interceptor>?, converter: Converter.Factory, timeout: Int): Retrofit {
        return createRetrofit(url, createBuilder(interceptors, timeout).build(), converter)
    }

    /**
     * Retrofit asks converter factories in the order they were added, and the two date factories
     * only answer string conversions for their own parameter types.
     */
    private fun createRetrofit(url: String, httpClient: OkHttpClient, converter: Converter.Factory): Retrofit {
        return Retrofit.Builder().baseUrl(url)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converter)
                .addConverterFactory(DateConverterFactory.create())
                .addConverterFactory(OffsetDateConverterFactory.create())
                .build()
    }
}
