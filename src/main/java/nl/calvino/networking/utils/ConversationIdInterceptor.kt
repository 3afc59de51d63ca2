package nl.calvino.networking.utils

import nl.calvino.configuration.ConversationIdentifier
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the current conversation id with every request, so server logs can be matched to the
 * app's trace log.
 */
internal class ConversationIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_CONVERSATION_ID, ConversationIdentifier.id)
                .build()
        )

    companion object {
        const val HEADER_CONVERSATION_ID = "X-Conversation-Id"
    }
}
