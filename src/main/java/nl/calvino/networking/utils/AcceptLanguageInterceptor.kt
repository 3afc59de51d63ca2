/*
 * Adds an Accept-Language header to every request, reading NetworkUtil.acceptLanguage afresh each
 * time; addHeader appends, so it does not replace an existing header.
 */
package nl.calvino.networking.utils

import okhttp3.Interceptor
import okhttp3.Response

internal class AcceptLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val orig = chain.request()
        val origBuilder = orig.newBuilder()

        origBuilder.addHeader("Accept-Language", NetworkUtil.acceptLanguage)

        return chain.proceed(origBuilder.build())
    }
}
