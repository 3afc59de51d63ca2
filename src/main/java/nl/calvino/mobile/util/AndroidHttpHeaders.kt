/*
 * Collects HTTP header names as compile-time constants, so code that sets or reads headers shares
 * one spelling of each name.
 */
package nl.calvino.mobile.util

object AndroidHttpHeaders {
    const val USER_AGENT = "User-Agent"
    const val CONTENT_TYPE = "Content-Type"
    const val TIMEZONE = "TimeZone"
    const val ACCEPT_LANGUAGE = "Accept-Language"
    const val MOBILE_USER_AGENT = "Mobile-User-Agent"
    const val LOG_CONTEXT = "Log-Context"
    const val CONVERSATION_ID = "Conversation-Id"
    const val AUTHORIZATION = "Authorization"
    const val FEATURE_TOGGLE = "Feature-Toggle"
    const val FORCE_IDP = "x-force-idp"
}
