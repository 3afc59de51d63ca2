package nl.calvino.mobile.android.login.weblogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.customer.CustomerClient
import org.koin.android.ext.android.inject
import org.slf4j.LoggerFactory

/**
 * Shows the customer sign-in page. The page sends the browser back to REDIRECT_URL with the
 * token as query parameter; that load is caught here, the token is stored through LoginManager
 * and the screen closes.
 */
class WebLoginActivity : AbstractWebViewActivity() {

    private val customerClient: CustomerClient by inject()
    private val loginManager: LoginManager by inject()
    private val bookingRepository: BookingRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.string.account_login)
        if (webViewIsInstalled) {
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url
                    if (!url.toString().startsWith(REDIRECT_URL)) {
                        return false
                    }
                    onLoginRedirect(url.getQueryParameter(TOKEN_PARAMETER))
                    return true
                }
            }
        }

        lifecycleScope.launch {
            val loginUrl = withContext(DispatcherRegistry.IO) {
                runCatching { customerClient.createLoginRedirect(REDIRECT_URL) }
                    .onFailure { LOGGER.warn("Could not get the login url", it) }
                    .getOrNull()
            }
            // Without a login page there is nothing to show.
            if (loginUrl == null) {
                finish()
            } else {
                loadUrl(loginUrl)
            }
        }
    }

    private fun onLoginRedirect(token: String?) {
        if (token.isNullOrEmpty()) {
            LOGGER.warn("Login redirect without token")
            finish()
            return
        }
        lifecycleScope.launch {
            withContext(DispatcherRegistry.IO) {
                runCatching {
                    // The sign-in hands back one token: it serves as access and as refresh token.
                    loginManager.login(token, token, TOKEN_LIFETIME_SECONDS)
                }.onSuccess {
                    AccountPreferences.setAccount(it)
                    // As logging out does: a forced refresh, so the account's bookings are listed at once.
                    bookingRepository.refreshBookings(true)
                }.onFailure {
                    LOGGER.warn("Login failed", it)
                }
            }
            finish()
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(WebLoginActivity::class.java)

        const val REDIRECT_URL = "nsintapp://login"
        private const val TOKEN_PARAMETER = "token"
        private const val TOKEN_LIFETIME_SECONDS = 3600L

        fun start(context: Context) {
            context.startActivity(Intent(context, WebLoginActivity::class.java))
        }
    }
}
