/*
 * Serves canned JSON responses from classpath resources in place of real HTTP calls, and writes
 * live response bodies to files so they can be stored. generateResponse turns a request's host and
 * encoded path into a resource name under the mocks prefix. It returns a 200 response carrying
 * that resource's text, or null when no such resource exists. recordResponse names its file from
 * the URL's encoded path alone under the given directory, so the host is not part of the recorded
 * name.
 */
package nl.calvino.networking.utils

import java.io.File
import java.io.IOException
import nl.calvino.networking.io.InputOutputUtils
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MockResponseGenerator : ResponseGenerator {

    @Throws(IOException::class)
    override fun generateResponse(request: Request): Response? {
        val url = request.url
        val path = url.encodedPath
        val host = url.host
        val prefixedPath = when {
            host.startsWith("www.") -> "/www$path"
            host.startsWith("mobile.") -> "/mobile$path"
            host.startsWith("staging.") -> "/staging$path"
            host.startsWith("app.") -> "/app$path"
            else -> "/$host$path"
        }
        val resourceAsStream = MockResponseGenerator::class.java.classLoader.getResourceAsStream("$STATIC_RESPONSE_PREFIX$prefixedPath$FILE_EXTENSION")

        if (resourceAsStream == null) {
            LOGGER.info("no mock response available for $prefixedPath")
            return null
        }

        LOGGER.info("returning mock response for ${request.method}:${request.url}: $STATIC_RESPONSE_PREFIX$prefixedPath$FILE_EXTENSION")

        @Suppress("UnstableApiUsage")
        val content = InputOutputUtils.readFullyToString(resourceAsStream)
        // Every mock is reported as HTTP 200 with an empty status message and a JSON media type,
        // whatever the resource file actually holds.
        return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .code(200)
                .body(
                        ResponseBody.create("application/json".toMediaTypeOrNull(), content)
                )
                .build()
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(MockResponseGenerator::class.java)
        const val FILE_EXTENSION = ".json"
        const val STATIC_RESPONSE_PREFIX = "mocks"
    }

    @Throws(IOException::class)
    fun recordResponse(url: HttpUrl, response: ResponseBody, mockDir: File) {

        val responseTarget = File(mockDir, url.encodedPath + FILE_EXTENSION)
        LOGGER.info("recording response from $url to $responseTarget")
        responseTarget.parentFile.mkdirs()
        // bytes() reads the whole body into memory and consumes it, so the caller cannot read this
        // body again afterwards.
        val bs = response.bytes()
        responseTarget.writeBytes(bs)
    }
}
