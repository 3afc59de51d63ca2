/*
 * Adds a protection header to requests for two endpoint groups and forwards every other request
 * unchanged. The header name and value come from NetworkProtection. A URL qualifies when its full
 * text starts with the configured base URL and its encoded path starts with the offers or trips
 * prefix.
 */
package nl.calvino.networking.utils

import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.security.NetworkProtection
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class SecurityInterceptor(private val networkProtection: NetworkProtection, private val configuration: ApiConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        if (shouldSecureEndpoint(url)) {
            // header() replaces any existing header of that name instead of adding a second one.
            request = request.newBuilder()
                    .header(networkProtection.getHeaderName(), networkProtection.getHeaderValue())
                    .build()
        }
        return chain.proceed(request)
    }

    private fun shouldSecureEndpoint(url: HttpUrl): Boolean {
        return isOfferSearch(url) || isJourneyPlannerSearch(url)
    }

    private fun isOfferSearch(url: HttpUrl): Boolean {
        // Both checks must hold: the path /mobile/api/v3/offers/offers/123 on the booking overview
        // base matches, while the same path on another host does not.
        return url.toString().startsWith(configuration.bookingOverviewBaseUrl) && url.encodedPath.startsWith("/mobile/api/v3/offers/offers")
    }

    private fun isJourneyPlannerSearch(url: HttpUrl): Boolean {
        return url.toString().startsWith(configuration.baseUrl) && url.encodedPath.startsWith("/api/v2/trips")
    }
}
