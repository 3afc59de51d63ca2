/*
 * Singleton failure for unexpected non-success responses, which triggers logout during refresh.
 */
package nl.calvino.mobile.android.networking.login

object InvalidTokenException : LoginManagerRequestFailedException("invalid token")
