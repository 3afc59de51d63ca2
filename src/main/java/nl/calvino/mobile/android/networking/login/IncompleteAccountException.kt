/*
 * Singleton failure raised when an account request answers HTTP 409.
 */
package nl.calvino.mobile.android.networking.login

object IncompleteAccountException : LoginManagerRequestFailedException("incomplete account")
