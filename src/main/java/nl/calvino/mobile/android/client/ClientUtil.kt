/*
 * Runs Retrofit calls synchronously and returns either the response body or a typed exception. All
 * three public execute overloads go through doExecute. They differ in how the log label is built
 * and in whether an error body is checked first. The label comes from a LabelProducer that is
 * asked only when a warning is logged, so the request-based label is built only on failure. Failed
 * HTTP codes become specific exceptions, and an IOException is logged and rethrown wrapped in
 * UncheckedIOException.
 */
package nl.calvino.mobile.android.client

import java.io.IOException
import nl.calvino.mobile.android.exception.AlreadyPaidException
import nl.calvino.mobile.android.exception.BadRequestException
import nl.calvino.mobile.android.exception.ConflictException
import nl.calvino.mobile.android.exception.ErrorResponse
import nl.calvino.mobile.android.exception.ErrorResponseException
import nl.calvino.mobile.android.exception.GoneException
import nl.calvino.mobile.android.exception.HttpFailedException
import nl.calvino.mobile.android.exception.NotFoundException
import nl.calvino.mobile.android.exception.PaymentExpiredException
import nl.calvino.mobile.android.exception.TooManyRequestsException
import nl.calvino.mobile.android.exception.UnauthorizedException
import nl.calvino.mobile.android.exception.UnavailableException
import nl.calvino.mobile.android.exception.UncheckedIOException
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Response

object ClientUtil {
    /**
     * Defers building the log label until a failure actually needs it.
     */
    private interface LabelProducer {
        fun getLabel(): String?
    }

    private val LOGGER = LoggerFactory.getLogger(ClientUtil::class.java)

    private const val FAILED_CALL = "Call %s failed with code %s."
    private const val FAILED_CALL_WITH_RESPONSE_BODY = "Call %s failed with code %s and responseBody: %s."
    private const val IO_ERROR_MESSAGE = "I/O error in %s."

    const val HARDCODED_DEVICE_ID = "device-token"

    fun <T> execute(call: Call<T>): T = execute(call, false)

    /**
     * The label is the request method and URL joined by a colon, for example "GET:" followed by
     * the URL. With handlingErrorResponseBody true, a parseable error body is thrown before the
     * status-code mapping runs.
     */
    fun <T> execute(call: Call<T>, handlingErrorResponseBody: Boolean): T {
        return doExecute(call, object : LabelProducer {
            override fun getLabel(): String {
                val request = call.request()
                return "${request.method}:${request.url}"
            }
        }, handlingErrorResponseBody)
    }

    /**
     * Uses the caller's label as given, which may be null, and never checks the error body.
     */
    fun <T> execute(call: Call<T>, label: String?): T {
        return doExecute(call, object : LabelProducer {
            override fun getLabel(): String? = label
        }, false)
    }

    /**
     * body() is nullable, and a successful response without a body is returned as a null T with no
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> doExecute(call: Call<T>, labelProducer: LabelProducer, handlingErrorResponseBody: Boolean): T {
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                return response.body() as T
            }
            val code = response.code()
            // handleErrorResponseBody throws when a body parses, so the code mapping below runs
            // only when the flag is off or no body was found.
            if (handlingErrorResponseBody) {
                handleErrorResponseBody(response, labelProducer, code)
            }
            LOGGER.warn(java.lang.String.format(FAILED_CALL, labelProducer.getLabel(), code))

            // Some examples: 404 throws NotFoundException. 401, 402 and 408 throw shared objects
            // rather than new instances. Any unlisted code, such as 500, becomes
            // HttpFailedException with the code and the status message.
            when (code) {
                404 -> throw NotFoundException()
                503 -> throw UnavailableException()
                400 -> throw BadRequestException()
                409 -> throw ConflictException()
                410 -> throw GoneException()
                401 -> throw UnauthorizedException
                402 -> throw AlreadyPaidException
                408 -> throw PaymentExpiredException
                429 -> {
                    // The Retry-After value is passed on as raw text, whether it holds seconds or
                    // a date. A fixed message is used when the header is absent.
                    val retryMessage = response.headers().get("Retry-After") ?: "Should retry but header is missing"
                    throw TooManyRequestsException(retryMessage)
                }
                else -> {
                    throw HttpFailedException(code, response.message())
                }
            }
        } catch (e: IOException) {
            // This catches an IOException raised anywhere in the try, mainly from call.execute on
            // network or timeout failure.
            LOGGER.warn(java.lang.String.format(IO_ERROR_MESSAGE, labelProducer.getLabel()), e)
            throw UncheckedIOException(e)
        }

    }

    /**
     * Throws ErrorResponseException carrying the code and the parsed body. It returns normally
     * only when ErrorResponse.from gives null.
     */
    private fun <T> handleErrorResponseBody(response: Response<T>, labelProducer: LabelProducer, responseCode: Int) {

        //first get the error response body; without one, doExecute handles the error by code
        val errorResponse = ErrorResponse.from(response) ?: return

        LOGGER.warn(java.lang.String.format(FAILED_CALL_WITH_RESPONSE_BODY, labelProducer.getLabel(), responseCode, errorResponse))

        throw ErrorResponseException(responseCode, errorResponse)
    }
}
