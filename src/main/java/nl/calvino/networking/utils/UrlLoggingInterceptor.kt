/*
 * Prints each request's method and URL to standard output, plus the body of POST and PUT requests
 * and the request headers. After the call it prints the response code and response headers.
 * Authorization headers are left out of both header listings. Both flags are constant true, so
 * header logging always runs.
 */
package nl.calvino.networking.utils

import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class UrlLoggingInterceptor : Interceptor  {
    companion object {
        private val TAG = "UrlLoggingInterceptor"
        private const val LOG_HEADERS = true
        private const val LOG_BODY = true

        @Suppress("UnstableApiUsage", "ThrowableNotThrown")
        private fun bodyToString(request: Request): String {
            var buffer: Buffer? = null
            try {
                // newBuilder().build() gives a new Request that shares the same body object, so
                // writeTo reads the original body.
                val copy = request.newBuilder().build()
                buffer = Buffer()
                copy.body!!.writeTo(buffer)
                val s = buffer!!.readUtf8()
                buffer!!.close()
                return s!!
            } catch (e: IOException) {
                if (buffer != null) {
                    buffer!!.close()
                }
                return "did not work"
            } catch (t: Throwable) {
                if (buffer != null) {
                    buffer!!.close()
                }
                throw t
            }

        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val method = chain.request().method
        val url = chain.request().url.toString()
        println("$TAG:$method $url")
        if (chain.request().method == "POST" || chain.request().method == "PUT") {
            println("$TAG:body " + bodyToString(chain.request()))
        }
        val requestHeaders = chain.request().headers

        if (LOG_HEADERS) {
            logHeaders(requestHeaders)
        }
        // The request is forwarded exactly as received, so logging never changes what is sent.
        val response = chain.proceed(chain.request())
        println("$TAG:response for $method $url: " + response.code)
        val headers = response.headers
        if (LOG_HEADERS) {
            logHeaders(headers)
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        // Walks the headers by index, so a repeated header name is printed once per occurrence.
        for (i in 0 until headers.size) {
            val headerKey = headers.name(i)
            if (!headerKey.equals("Authorization", ignoreCase = true)) {
                println("$TAG:header $headerKey: " + headers.value(i))
            }
        }
    }
}
