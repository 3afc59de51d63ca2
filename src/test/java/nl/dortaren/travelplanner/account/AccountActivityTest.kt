/*
 * Drives the account screen from a logged-in state. logIn opens the web sign-in, fetches the page
 * that loaded and pulls the first link target out of its HTML. It hands that link to the WebView
 * client as a tap, so the app completes the login itself, and then it opens the account screen.
 * The tests start the delete-account page from there and return from it with a cancelled result.
 * They check whether the login survives, depending on whether the server has deleted the account
 * or cannot be reached.
 */
package nl.dortaren.travelplanner.account

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import nl.calvino.mobile.android.login.weblogin.WebLoginActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Turns a timed-out settleUntil into a test failure; the default limit is 30 seconds of real time.
 */
internal fun until(done: () -> Boolean) {
    if (!settleUntil(done = done)) throw AssertionError("timed out")
}

/** The menu's "log in": the sign-in page loads, and the person taps its link back to the app. */
internal fun logIn(): Activity {
    val login = Robolectric.buildActivity(WebLoginActivity::class.java).setup().get()
    val web = shadowOf(login.webView)
    until { web.lastLoadedUrl != null }
    // The first href in the page is taken as the link back to the app; a page with none makes the
    // !! throw.
    val back = Regex("href=\"([^\"]+)\"").find(URL(web.lastLoadedUrl).readText())!!.groupValues[1]
    val tap = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(back)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    // True means the app's client handled the link itself instead of letting the WebView load it,
    // and that handling is what ends the sign-in.
    assertTrue(web.webViewClient.shouldOverrideUrlLoading(login.webView, tap))
    until { login.isFinishing }
    assertTrue(AccountPreferences.isLoggedIn())
    return Robolectric.buildActivity(AccountActivity::class.java).setup().get().also { settle() }
}

/** Delete the account on the customer site (log in and out: AccountLogoutTest). */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun accountDeletedOnTheCustomerSiteLogsOutOnReturn() {
        val account = logIn()
        clickOn(account, account.getString(nl.calvino.components.R.string.delete_account_button_text))
        until { shadowOf(account).peekNextStartedActivityForResult() != null }
        val page = shadowOf(account).nextStartedActivityForResult.intent
        assertEquals(DeleteAccountActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra(DeleteAccountActivity.EXTRA_URL)!!.startsWith(app.backend.baseUrl()))

        // On that page the person deletes the account, then comes back to the app.
        (URL(app.backend.baseUrl() + "mobile/api/mobile-backend/v1/account").openConnection() as HttpURLConnection)
            .apply { requestMethod = "DELETE" }.responseCode
        // Returning RESULT_CANCELED with no data is how the account screen learns the page was
        // left. With the account deleted on the server, the screen is then expected to finish and
        // the login to end.
        shadowOf(account).receiveResult(page, Activity.RESULT_CANCELED, null)
        until { account.isFinishing }
        assertFalse(AccountPreferences.isLoggedIn())
    }

    @Test
    fun accountCheckWithoutConnectionKeepsTheUserLoggedIn() {
        val account = logIn()
        clickOn(account, account.getString(nl.calvino.components.R.string.delete_account_button_text))
        until { shadowOf(account).peekNextStartedActivityForResult() != null }
        val page = shadowOf(account).nextStartedActivityForResult.intent

        // The person comes back while the server can't be reached.
        app.backend.stop()
        shadowOf(account).receiveResult(page, Activity.RESULT_CANCELED, null)
        // Waits up to 5 seconds for a logout that must not happen. The result of settleUntil is
        // ignored, and the assertion below is the check.
        settleUntil(5_000) { !AccountPreferences.isLoggedIn() }
        assertTrue(AccountPreferences.isLoggedIn())
    }
}
