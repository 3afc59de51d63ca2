/*
 * Adds a Bearer token from NetworkUtil.accessToken to requests for trusted hosts. Requests to
 * other hosts pass through unchanged, and so does every request while no token is set.
 */
package nl.calvino.networking.utils

import nl.calvino.networking.apiconfiguration.ApiConfiguration
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val orig = chain.request()
        val url = orig.url
        val origBuilder = orig.newBuilder()

        // Don't add authorization to requests made to untrusted hosts
        if (!isTrustedUrl(url)) {
            return chain.proceed(origBuilder.build())
        }

        // The token is read on each request, so a new token takes effect without rebuilding the
        // client.
        val accessToken = NetworkUtil.accessToken ?: return chain.proceed(origBuilder.build())

        val authorizationHeader = "Bearer $accessToken"
        origBuilder.addHeader("Authorization", authorizationHeader)

        // add authorization to original request
        return chain.proceed(origBuilder.build())
    }

    companion object {
        // Hosts ending with these suffixes are trusted
        const val TRUSTED_HOST_SUFFIX_NL = ".travelco-nl.example"
        const val TRUSTED_HOST_SUFFIX_COM = ".travelco-com.example"
    }

    /**
     * The suffixes start with a dot, so "api.travelco-nl.example" matches but the bare
     * "travelco-nl.example" does not; the base and gateway URLs are read from the current
     * configuration on each call and compared as plain string prefixes of the full URL.
     */
    private fun isTrustedUrl(url: HttpUrl): Boolean {
        return (url.host.endsWith(TRUSTED_HOST_SUFFIX_NL) || url.host.endsWith(TRUSTED_HOST_SUFFIX_COM)
                || url.toString().startsWith(ApiConfiguration.currentConfiguration().baseUrl)
                || url.toString().startsWith(ApiConfiguration.currentConfiguration().gatewayUrl))
    }
}
