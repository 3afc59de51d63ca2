package nl.calvino.mobile.config

import nl.calvino.mobile.httpclient.HttpClientBuilder
import nl.calvino.networking.utils.createApi
import okhttp3.OkHttpClient

/**
 * Builds Retrofit APIs whose base URL is [UrlConfig] for the given stage and path. JSON uses
 * Jackson.
 */
object Api {

    /**
     * For the Kotlin networking layer: its Jackson converter on a client with the default timeout.
     */
    @JvmStatic
    fun <A> createJsonApi(apiClass: Class<A>, stage: Stage, path: String): A =
        createJsonApi(apiClass, HttpClientBuilder.createBuilder(null, HttpClientBuilder.DEFAULT_TIMEOUT).build(), stage, path)

    @JvmStatic
    fun <A> createJsonApi(apiClass: Class<A>, client: OkHttpClient, stage: Stage, path: String): A =
        createApi(apiClass, UrlConfig(stage, path).baseUrl, client)

    /**
     * The service names the server that answers the path; all of them are on the stage's host.
     * includeNullProperties matches what [HttpClientBuilder] does for a client of its own (true).
     */
    @JvmStatic
    fun <A> createJsonApi(apiClass: Class<A>, stage: Stage, path: String, service: Service, includeNullProperties: Boolean): A =
        HttpClientBuilder.createJsonRetrofit(UrlConfig(stage, path).baseUrl).create(apiClass)

    /**
     * The client is used as given; includeNullProperties matches [HttpClientBuilder] for a given
     * client (false).
     */
    @JvmStatic
    fun <A> createJsonApi(apiClass: Class<A>, client: OkHttpClient, stage: Stage, path: String, service: Service, includeNullProperties: Boolean): A =
        HttpClientBuilder.createJsonRetrofit(UrlConfig(stage, path).baseUrl, client).create(apiClass)

    /**
     * timeout in seconds, for connect, read and write each.
     */
    @JvmStatic
    fun <A> createJsonApi(apiClass: Class<A>, stage: Stage, path: String, service: Service, includeNullProperties: Boolean, timeout: Int): A =
        HttpClientBuilder.createJsonRetrofit(UrlConfig(stage, path).baseUrl, null, timeout).create(apiClass)
}
