/*
 * Copies the propagated MDC variables from LogContext into a single-line JSON Log-Context header
 * on each request. It then stores any Conversation-Id header from the response as the current
 * conversation id.
 */
package nl.calvino.networking.httpclient

import com.fasterxml.jackson.databind.ObjectMapper

import nl.calvino.mobile.io.AndroidObjectMapperFactory

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * HTTP interceptor for setting HTTP headers on an outgoing request
 */
class LogContextInterceptor : Interceptor {

    val mapper: ObjectMapper = AndroidObjectMapperFactory.createSingleLineObjectMapper()

    override fun intercept(chain: Interceptor.Chain): Response {

        val convLogVariables = HashMap<String, String?>()
        LogContext.getContext().let { cxt ->
            for (propertyKey in LogContext.PROPAGATED_LOG_VARS) {
                // Only keys present in the MDC are sent, so with just convid set the header looks
                // like {"convid":"..."}.
                if (cxt.containsKey(propertyKey)) {
                    convLogVariables[propertyKey] = cxt[propertyKey]
                }
            }
        }

        var request: Request = chain.request()

        // No header is added when none of the propagated variables are set.
        if (!convLogVariables.isEmpty()) {
            val logContextResult = mapper.writeValueAsString(convLogVariables)
            request = request.newBuilder().addHeader("Log-Context", logContextResult).build()
        }

        val response = chain.proceed(request)

        // Use the most recent conversation id, should be the same throughout the conversation flow
        response.header("Conversation-Id")?.let {
            LogContext.setConversationId(it)
        }

        return response
    }
}
