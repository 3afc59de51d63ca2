/*
 * Singleton failure that login throws when the token store fails.
 */
package nl.calvino.mobile.android.networking.login

object EncryptionException : LoginManagerRequestFailedException("encryption exception")
