package nl.calvino.mobile.logging;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import nl.calvino.mobile.io.ObjectMapperFactory;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A generic implementation of handling the {@link LogContext}.
 *
 * This interceptor serializes the propagated variables of the {@link LogContext} as JSON and sends them
 * to the next-in-line webservice in the "Log-Context" header. A "Conversation-Id" header in the response
 * is taken over as the conversation id.
 */
public class LogContextInterceptor implements Interceptor {
    /**
     * Single-line output keeps the JSON inside one header value, which cannot contain line breaks.
     */
    private static final ObjectMapper mapper = ObjectMapperFactory.createSingleLineObjectMapper();

    @Override
    public Response intercept(Chain chain) throws IOException {
        HashMap<String, String> outLogContext = new HashMap<>();
        Map<String, String> logContext = LogContext.getContext();
        if (logContext != null) {
            for (String key : LogContext.PROPAGATED_LOG_VARS) {
                // Absent keys are skipped, e.g. with only convid set the header is
                // {"convid":"..."}.
                if (logContext.containsKey(key)) {
                    outLogContext.put(key, logContext.get(key));
                }
            }
        }
        Request originalRequest = chain.request();
        Request request = originalRequest;
        // With nothing to propagate, the request goes out unchanged and without a Log-Context
        // header.
        if (!outLogContext.isEmpty()) {
            String logContextJson = mapper.writeValueAsString(outLogContext);
            request = originalRequest.newBuilder()
                    .addHeader("Log-Context", logContextJson)
                    .build();
        }

        Response response = chain.proceed(request);
        String conversationId = response.header("Conversation-Id");
        if (conversationId != null) {
            // Overwrites the conversation id in the MDC of the thread running this interceptor.
            LogContext.setConversationId(conversationId);
        }
        return response;
    }
}
