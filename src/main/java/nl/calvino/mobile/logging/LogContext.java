package nl.calvino.mobile.logging;

import java.util.Map;
import java.util.UUID;

import org.slf4j.MDC;

/**
 * This class holds a Context of known identifiers that we want to remember and return upon request.
 * The fields are recorded in the logging context (MDC) of the current thread.
 *
 * To propagate them through web requests {@link LogContextInterceptor} can be used.
 */
public class LogContext {
    private static final String VAR_BACKEND = "backend";
    private static final String VAR_CONVERSATION_ID = "convid";
    private static final String VAR_DEVICE_ID = "devid";
    private static final String VAR_DNR = "dnr";
    private static final String VAR_NSR_ID = "nsrid";
    private static final String VAR_JOURNEY_ID = "journeyid";
    private static final String VAR_RECON_CTX = "reconctx";
    private static final String VAR_SUBSCRIPTION_MESSAGE_TYPE = "hcssmessagetype";

    /**
     * Only these keys are sent downstream by LogContextInterceptor; the others stay in this
     * service's logs.
     */
    public static final String[] PROPAGATED_LOG_VARS = {VAR_CONVERSATION_ID, VAR_DNR, VAR_JOURNEY_ID};

    public static void setDnr(String dnr) {
        setVariable(VAR_DNR, dnr);
    }

    public static void setNsrId(String nsrId) {
        setVariable(VAR_NSR_ID, nsrId);
    }

    public static void setDeviceId(String id) {
        setVariable(VAR_DEVICE_ID, id);
    }

    public static void setBackend(String id) {
        setVariable(VAR_BACKEND, id);
    }

    public static void setJourneyId(String journeyId) {
        setVariable(VAR_JOURNEY_ID, journeyId);
    }

    public static void setReconCtx(String value) {
        setVariable(VAR_RECON_CTX, value);
    }

    public static void setSubscriptionMessageType(String value) {
        setVariable(VAR_SUBSCRIPTION_MESSAGE_TYPE, value);
    }

    /**
     * The first call on a thread without an id creates a random UUID and stores it, so later calls
     * return the same value.
     */
    public static String getConversationId() {
        String conversationId = MDC.get(VAR_CONVERSATION_ID);
        if (conversationId == null) {
            conversationId = initializeConversationId();
        }
        return conversationId;
    }

    private static String initializeConversationId() {
        String conId = UUID.randomUUID().toString();
        setConversationId(conId);
        return conId;
    }

    public static void setConversationId(String conId) {
        setVariable(VAR_CONVERSATION_ID, conId);
    }

    public static Map<String, String> getContext() {
        // May be null when nothing was set. The result is a copy, so changing it leaves the MDC
        // untouched.
        return MDC.getCopyOfContextMap();
    }

    static void setVariable(String name, String value) {
        // MDC values belong to the current thread; work handed to another thread does not see
        // them.
        MDC.put(name, value);
    }

    /**
     * Remove all variables added and start a new conversation id.
     */
    public static void clearContext() {
        // After this, convid is the only variable present.
        MDC.clear();
        // Always keep a conversation id available.
        initializeConversationId();
    }
}
