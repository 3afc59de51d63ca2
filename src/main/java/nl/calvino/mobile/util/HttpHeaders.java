/*
 * Constant HTTP header names for use wherever headers are set or read.
 */
package nl.calvino.mobile.util;

/**
 * Utility class for common HTTP headers.
 */
public interface HttpHeaders {
    /**
     * Same name as the literal Accept-Language header in the Retrofit interfaces.
     */
    String ACCEPT_LANGUAGE = "Accept-Language";
    String AUTHORIZATION = "Authorization";
    String CONTENT_TYPE = "Content-Type";
    String LOG_CONTEXT = "Log-Context";
    String TIMEZONE = "TimeZone";
    String USER_AGENT = "User-Agent";
    String CONVERSATION_ID = "Conversation-Id";
    String MOBILE_USER_AGENT = "Mobile-User-Agent";
}
