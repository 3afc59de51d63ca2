package nl.calvino.networking.utils

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class adds a User-Agent header to every request it's applied to.
 */
class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val originalRequestBuilder = originalRequest.newBuilder()
        // addHeader appends, so an existing User-Agent header stays and this value is sent as an
        // extra one. The value is read on every request, so later changes to NetworkUtil.userAgent
        // apply to later requests.
        originalRequestBuilder.addHeader("User-Agent", NetworkUtil.userAgent)

        val enhancedRequest = originalRequestBuilder.build()
        return chain.proceed(enhancedRequest)
    }

}
