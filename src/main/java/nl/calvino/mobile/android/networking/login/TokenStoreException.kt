package nl.calvino.mobile.android.networking.login

/**
 * Thrown when the TokenStore fails to access the storage
 */
class TokenStoreException(message: String,
                          cause: Throwable? = null) : Exception(message, cause)
