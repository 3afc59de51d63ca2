/*
 * Base runtime failure for login operations, with an optional cause.
 */
package nl.calvino.mobile.android.networking.login

open class LoginManagerRequestFailedException(message: String,
                                              cause: Throwable? = null) : RuntimeException(message, cause)
