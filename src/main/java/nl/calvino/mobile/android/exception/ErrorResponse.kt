/*
 * Holds the message, conversation identifier and error code read from an HTTP error body as JSON
 * by the app's standard object mapper. The Response overload reads the error body as a string and
 * passes it to the string overload. That overload returns null for a null body or for any parse
 * failure, so callers must handle null.
 */
package nl.calvino.mobile.android.exception

import nl.calvino.mobile.io.AndroidObjectMapperFactory

import retrofit2.Response

class ErrorResponse(
    var message: String? = null
) {
    var conversationIdentifier: String? = null
    var errorCode: String? = null

    override fun toString(): String {
        return "ErrorResponse{" +
            "message='" + message + '\'' +
            ", conversationIdentifier='" + conversationIdentifier + '\'' +
            ", errorCode='" + errorCode + '\'' +
            '}'
    }

    companion object {
        fun from(errorBody: String?): ErrorResponse? {
            return if (errorBody != null) {
                try {
                    AndroidObjectMapperFactory.createStandardObjectMapper()
                        .readValue(errorBody, ErrorResponse::class.java)
                } catch (exc: Exception) {
                    null
                }
            } else null
        }

        fun from(response: Response<*>): ErrorResponse? {
            // string() consumes the response body, so calling this twice on the same response
            // cannot read it again.
            return from(response.errorBody()?.string())
        }
    }
}
