/*
 * With mocking on, answers requests from MockResponseGenerator and goes to the network only when
 * it returns null. With recording on, stores a copy of each real response under
 * NetworkUtil.mockResponseDir. Both flags are read on every request.
 */
package nl.calvino.networking.utils

import okhttp3.Interceptor
import okhttp3.Response

import org.slf4j.LoggerFactory

class GeneratedResponseInterceptor : Interceptor {

    private val mockResponseGenerator = MockResponseGenerator()

    override fun intercept(chain: Interceptor.Chain): Response {
        LOGGER.info("intercepting " + chain.request().url)
        val request = chain.request()

        if (NetworkUtil.useMockResponses) {
            val response = mockResponseGenerator.generateResponse(request)
            if (response != null) {
                return response
            }
        }

        val response = chain.proceed(request)
        LOGGER.info("recordMockResponses: " + NetworkUtil.recordMockResponses)
        if (NetworkUtil.recordMockResponses) {
            // Peek at most MAX_BODY_SIZE bytes so the response body stays readable for the caller.
            mockResponseGenerator.recordResponse(request.url, response.peekBody(MAX_BODY_SIZE), NetworkUtil.mockResponseDir!!)
        }
        return response
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(GeneratedResponseInterceptor::class.java)
        /**
         * 1024 * 1024 = 1,048,576 bytes; longer bodies are recorded cut to this length.
         */
        private const val MAX_BODY_SIZE: Long = 1024 * 1024
    }
}
