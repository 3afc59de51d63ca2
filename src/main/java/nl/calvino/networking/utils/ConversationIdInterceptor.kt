package nl.calvino.networking.utils

import nl.calvino.configuration.ConversationIdentifier
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the process-wide conversation id with every request; the value is read on every request.
 */
internal class ConversationIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Conversation-Id", ConversationIdentifier.id)
            .build()
        return chain.proceed(request)
    }
}
