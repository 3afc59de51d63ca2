package nl.dortaren.travelplanner.account

import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.TextView
import nl.calvino.mobile.android.login.weblogin.WebLoginActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Job 23: logging in on the sign-in page shows the account's name; logging out ends the session and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    @get:Rule val app = AppTestRule()

    private fun until(done: () -> Boolean) {
        repeat(400) { if (done()) return; settle(); Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    @Test
    fun loginShowsTheAccountAndLogoutEndsIt() {
        val login = Robolectric.buildActivity(WebLoginActivity::class.java).setup().get()
        val web = shadowOf(login.webView)
        until { web.lastLoadedUrl != null }
        // What the person taps on the sign-in page: its link back to the app.
        val back = Regex("href=\"([^\"]+)\"").find(URL(web.lastLoadedUrl).readText())!!.groupValues[1]
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(login.webView, tap))
        until { login.isFinishing }
        assertTrue(AccountPreferences.isLoggedIn())

        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        settle()
        assertEquals("Sam Traveller", account.findViewById<TextView>(R.id.name).text.toString())
        val logout = account.findViewById<android.view.View>(R.id.logoutButton)
        until { logout.isEnabled }
        logout.performClick()
        until { account.isFinishing }
        assertFalse(AccountPreferences.isLoggedIn())
    }
}
