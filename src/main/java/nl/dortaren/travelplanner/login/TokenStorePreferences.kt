package nl.dortaren.travelplanner.login

import nl.dortaren.travelplanner.configuration.EncryptedPreferences
import nl.calvino.mobile.android.networking.login.TokenStore

object TokenStorePreferences : EncryptedPreferences(), TokenStore {

    /**
     * Used as the preference key under which the single token is stored.
     */
    private const val PREFERENCES_NAME = "encrypted-tokens"

    override fun setToken(token: String) {
        getPref().edit().apply {
            putString(PREFERENCES_NAME, token)
            apply()
        }
    }

    override fun getToken(): String? {
        // Because getString alone might crash when it tries to decrypt a failed value
        return if (hasToken()) {
            getPref().getString(PREFERENCES_NAME, "<missing>")
        } else {
            null
        }
    }

    override fun clearToken() {
        if (hasToken()) {
            getPref().edit().apply {
                remove(PREFERENCES_NAME)
                apply()
            }
        }
    }

    /**
     * Any failure reading the encrypted store counts as no token, not just a missing key; getToken
     * and clearToken rely on this to avoid decrypting.
     */
    override fun hasToken(): Boolean {
        return try {
            getPref().contains(PREFERENCES_NAME)
        } catch (e: Throwable) {
            false
        }
    }
}
