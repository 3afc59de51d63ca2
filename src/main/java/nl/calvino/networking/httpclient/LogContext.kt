package nl.calvino.networking.httpclient

import java.util.UUID

import org.slf4j.MDC

/**
 * Interface towards the Mapped Diagnostic Context of the application. This class offers easy access from other places in the application so that correlation can be
 * guaranteed within the full application.
 *
 *
 * Conversation id is initialized, so can be used immediately
 */
object LogContext {

    private const val VAR_BACKEND = "backend"
    private const val VAR_DEVICE_ID = "devid"
    private const val VAR_DNR = "dnr"
    private const val VAR_NSR_ID = "nsrid"
    private const val VAR_CONVERSATION_ID = "convid"
    private const val VAR_JOURNEY_ID = "journeyid"
    private const val VAR_RECON_CTX = "reconctx"
    private const val VAR_SUBSCRIPTION_MESSAGE_TYPE = "hcssmessagetype"

    /**
     * Only these keys are sent to the backend in the Log-Context header. The other variables stay
     * local to logging.
     */
    val PROPAGATED_LOG_VARS = arrayOf(VAR_CONVERSATION_ID, VAR_DNR, VAR_JOURNEY_ID)

    fun setDnr(dnr: String?) {
        setVariable(VAR_DNR, dnr)
    }

    fun setNsrId(nsrId: String?) {
        setVariable(VAR_NSR_ID, nsrId)
    }

    fun setDeviceId(deviceId: String?) {
        setVariable(VAR_DEVICE_ID, deviceId)
    }

    fun setBackend(backend: String?) {
        setVariable(VAR_BACKEND, backend)
    }

    fun setJourneyId(journeyId: String?) {
        setVariable(VAR_JOURNEY_ID, journeyId)
    }

    fun setReconCtx(reconCtx: String?) {
        setVariable(VAR_RECON_CTX, reconCtx)
    }

    fun setSubscriptionMessageType(subscriptionMessageType: String?) {
        setVariable(VAR_SUBSCRIPTION_MESSAGE_TYPE, subscriptionMessageType)
    }

    /**
     * Creates and stores a new UUID when none is set, so this never returns null.
     */
    fun getConversationId(): String {
        val current = MDC.get(VAR_CONVERSATION_ID)
        return if (current == null) {
            initializeConversationId()
        } else current

    }

    private fun initializeConversationId(): String {
        val newId = UUID.randomUUID().toString()
        setConversationId(newId)
        return newId
    }

    fun setConversationId(conversationId: String?) {
        setVariable(VAR_CONVERSATION_ID, conversationId)
    }

    /**
     * Returns a copy (an empty map while the MDC holds nothing), so changes to the map do not affect the MDC.
     */
    fun getContext(): Map<String, String> {
        return MDC.getCopyOfContextMap() ?: emptyMap()
    }

    fun setVariable(name: String, value: String?) {
        MDC.put(name, value)
    }

    /**
     * A new conversation id is created right after clearing, so a conversation id is still present
     * after a reset.
     */
    fun clearContext() {
        MDC.clear()
        initializeConversationId()
    }
}
