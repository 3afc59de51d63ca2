/*
 * Keeps a login session alive: login stores the tokens and loads the account, and each account
 * call first runs checkAccessToken, which refreshes the access token through LoginApi once the
 * stored expiration has passed. Responses pass through execute, which maps HTTP failures to this
 * package's exceptions. logout revokes and clears the refresh token and resets the access token.
 */
package nl.calvino.mobile.android.networking.login

import java.io.IOException

import nl.calvino.mobile.android.networking.login.account.Account
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.NetworkUtil
import nl.calvino.util.clock.Clock

import org.slf4j.LoggerFactory

import retrofit2.Call

class LoginManager(
        private val refreshTokenStore: TokenStore,
        private val loginApi: LoginApi,
        private val accountApi: AccountApi,
        private val clock: Clock) {

    /**
     * Read once at construction and sent with the refresh and revoke calls.
     */
    private val clientId: String = ApiConfiguration.currentConfiguration().clientId

    /**
     * Storing the tokens first sets a fresh expiration, so fetchAccount skips a refresh; token
     * store failures become EncryptionException.
     */
    fun login(accessToken: String, refreshToken: String, expiresIn: Long): Account {
        return try {
            this.updateTokens(LoginToken(accessToken, refreshToken, expiresIn))
            fetchAccount()
        } catch (e: TokenStoreException) {
            throw EncryptionException
        } catch (e: IOException) {
            throw LoginManagerRequestFailedException("Connection error", e)
        }
    }

    fun logout() {
        // Revoke failures are only logged, and the stored token is cleared either way.
        refreshTokenStore.token?.let { refreshToken ->
            try {
                val response = loginApi.revokeToken(clientId, refreshToken = refreshToken).execute()

                if (!response.isSuccessful) {
                    LOGGER.warn("Revoking refresh token failed: " + response.code() + " - " + response.message())
                }
            } catch (e: IOException) {
                LOGGER.warn("Revoking refresh token failed: " + e.message)
            }
            refreshTokenStore.clearToken()
        }

        NetworkUtil.accessToken = null
        accessTokenExpiration = 0
    }

    @Synchronized
    fun fetchAccount(): Account {
        checkAccessToken()

        val body = execute(accountApi.getAccount(), "getAccount")

        // An empty successful body is a failure here, while checkAccountExists returns false for
        // it.
        return body ?: throw LoginManagerRequestFailedException("null account returned")
    }

    @Synchronized
    fun checkAccountExists(): Boolean {
        checkAccessToken()

        val response = execute(accountApi.getAccount(), "getAccount")

        return response != null
    }

    @Synchronized
    fun checkAccessToken() {
        if (!this.refreshTokenStore.hasToken()) {
            return
        }

        // A future expiration means the current access token is still used.
        if (accessTokenExpiration > this.clock.now.time) {
            return
        }

        try {
            val refreshToken = refreshTokenStore.token
            refreshToken?.let {
                val loginToken = execute(loginApi.refreshToken(clientId, refreshToken = refreshToken),
                        "refresh")

                if (loginToken != null) {
                    updateTokens(loginToken)
                }
            }
        } catch (e: Exception) {
            // InvalidTokenException ends the session without rethrowing; SecurityException clears
            // the token; anything else, including 403, 404 and 409 failures, is wrapped and
            // rethrown.
            when (e) {
                is InvalidTokenException -> {
                    LOGGER.warn("Logging out because refresh token is no longer valid")
                    logout()
                }
                is SecurityException -> {
                    LOGGER.error("SecurityException occurred clearing token that caused this: ", e)
                    refreshTokenStore.clearToken()
                    throw SecurityExceptionWrapper
                }
                else -> {
                    LOGGER.error("An unknown exception happened while retrieving refresh token", e)
                    throw LoginManagerRequestFailedException("An unknown exception happened while retrieving refresh token", e)
                }
            }
        }

    }

    /**
     * Runs the call synchronously and returns the body, possibly null, on success. A 403 or 404
     * throws a failure labelled like "refresh:403", a 409 throws IncompleteAccountException, and
     * any other code such as 401 or 500 throws InvalidTokenException; IOExceptions are wrapped
     * with the label.
     */
    private fun <T> execute(call: Call<T>, label: String): T? {
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                return response.body()
            } else {
                LOGGER.warn("Request '" + label + "' failed: " + response.code())
                when (response.code()) {
                    403, 404 -> {
                        throw LoginManagerRequestFailedException("$label:${response.code()}")
                    }
                    409 -> {
                        throw IncompleteAccountException
                    }
                    else -> {
                        throw InvalidTokenException
                    }
                }
            }
        } catch (e: IOException) {
            throw LoginManagerRequestFailedException("$label: ${e.message}", e)
        }

    }

    private fun updateTokens(loginToken: LoginToken) {
        refreshTokenStore.token = loginToken.refreshToken
        NetworkUtil.accessToken = loginToken.accessToken
        // Halving the lifetime refreshes early: expiresIn 3600 gives now plus 1,800,000 ms, so a
        // refresh comes after 30 minutes.
        accessTokenExpiration = this.clock.now.time + loginToken.expiresIn * 1000 / 2
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(LoginManager::class.java)

        /**
         * Kept in the companion, so it is shared by every instance; 0 forces a refresh on the next
         * check.
         */
        private var accessTokenExpiration = 0L
    }
}
