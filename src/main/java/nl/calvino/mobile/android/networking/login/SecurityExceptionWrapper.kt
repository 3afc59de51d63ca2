/*
 * Singleton failure thrown after a SecurityException during refresh clears the stored token.
 */
package nl.calvino.mobile.android.networking.login

object SecurityExceptionWrapper : LoginManagerRequestFailedException("security exception")
