/*
 * Declares a source of responses built from a request, which may return null or throw IOException.
 */
package nl.calvino.networking.utils

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

interface ResponseGenerator {

    @Throws(IOException::class)
    fun generateResponse(request: Request): Response?

}
