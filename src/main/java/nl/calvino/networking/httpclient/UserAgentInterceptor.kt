/*
 * Replaces the User-Agent header of every request with a fixed prefix plus an application name
 * shared by all instances.
 */
package nl.calvino.networking.httpclient

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor enables the standardization of the HTTP header 'User-Agent'.
 */
class UserAgentInterceptor : Interceptor {

    companion object {
        private const val USER_AGENT_PREFIX = "NSI/Services/Mobile/"
        /**
         * Shared across instances and read on every request, so set it before requests go out, or
         * the agent is NSI/Services/Mobile/unknown.
         */
        private var applicationName = "unknown"

        fun setApplicationName(applicationName: String) {
            this.applicationName = applicationName
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
                .newBuilder()
                .header("User-Agent", getUserAgent())
                .build()

        return chain.proceed(newRequest)
    }

    private fun getUserAgent(): String {
        return USER_AGENT_PREFIX + applicationName
    }
}
