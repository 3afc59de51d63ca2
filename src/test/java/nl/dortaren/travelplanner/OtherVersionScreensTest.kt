/*
 * Starts several activities directly through Robolectric with the intent extras each one reads,
 * lets the main looper settle, and checks what they show, load or start. The helper open drives an
 * activity to resumed and fails if the activity finished itself. Web screens are checked by the
 * URL their WebView shadow last loaded. Where the backend serves that page, the page is also
 * fetched over HTTP and its heading matched. The backend comes from the test rule.
 */
package nl.dortaren.travelplanner

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import nl.calvino.mobile.android.booker.BookerActivity
import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.booker.offer.detail.web.TariffConditionsWebActivity
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.travelplanner.Message
import nl.dortaren.travelplanner.login.ComplementAccountActivity
import nl.dortaren.travelplanner.login.ForgotPasswordActivity
import nl.dortaren.travelplanner.login.RegisterUserActivity
import nl.dortaren.travelplanner.planatrip.AMSTERDAM
import nl.dortaren.travelplanner.planatrip.PARIS
import nl.dortaren.travelplanner.planatrip.connections.BookingAlertView
import nl.dortaren.travelplanner.planatrip.disruption.DisruptionsActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer.SpecialOfferActivity
import nl.dortaren.travelplanner.planatrip.waitUntil
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The other versions' screens open when started directly with the extras they read. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {
    @get:Rule val app = AppTestRule()

    /**
     * With a null intent Robolectric builds a default one for the class. A screen that closes at
     * once because it lacks an extra fails the isFinishing check.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also {
            settle()
            // The cast requires a LifecycleOwner, which AndroidX activities are; a plain Activity
            // would fail here with a ClassCastException.
            assertEquals(Lifecycle.State.RESUMED, (it as androidx.lifecycle.LifecycleOwner).lifecycle.currentState)
            assertFalse(it.isFinishing)
        }

    @Test
    fun oldBookerTabShowsTheTravellersAndSearchesWithTheStoredStations() {
        app.application
        // Stores Amsterdam as origin and Paris as destination before the screen opens, so the
        // screen can read them from the stored travel request.
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        val activity = open(BookerActivity::class.java)
        // visibleTexts writes each line as class name, then #id, then the text, so contains
        // matches the #fromLocation entry whatever the view's class.
        assertTrue(visibleTexts(activity).any { it.contains("#fromLocation: Amsterdam Centraal") })
        assertTrue(visibleTexts(activity).any { it.contains("#travelersText: ") })
        activity.findViewById<android.view.View>(R.id.plan).performClick()
        // nextStartedActivity takes the started intent off the queue. If nothing was started it is
        // null, and reading component throws.
        assertEquals(NativeBookerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The page at a url a web view loaded, as the stand-in serves it (read off the main thread: the app's StrictMode). */
    private fun page(url: String) = runBlocking(Dispatchers.IO) { URL(url).readText() }

    @Test
    fun accountWebPagesLoadTheirUrls() {
        // URLs come from the current API configuration, so the expected pages follow the
        // environment the app started with.
        val config = ApiConfiguration.currentConfiguration()
        val forgot = open(ForgotPasswordActivity::class.java, ForgotPasswordActivity.getStartIntent(app.application))
        assertEquals(config.forgotPasswordUrl, shadowOf(forgot.webView).lastLoadedUrl)
        assertTrue(page(config.forgotPasswordUrl).contains("<h1>Forgot your password</h1>"))
        val complement = open(ComplementAccountActivity::class.java)
        assertEquals(config.complementAccountUrl, shadowOf(complement.webView).lastLoadedUrl)
        assertTrue(page(config.complementAccountUrl).contains("<h1>Complete your account</h1>"))
        val register = shadowOf(open(RegisterUserActivity::class.java).webView).lastLoadedUrl
        // The language value appended to the register URL is not fixed here, so only the prefix up
        // to lang= is compared.
        assertTrue(register.startsWith(config.baseUrl + "account/register?lang="))
        assertTrue(page(register).contains("<h1>Create an account</h1>"))
    }

    @Test
    fun tariffConditionsLoadTheGivenUrlWithTheLanguageHeader() {
        val url = ApiConfiguration.currentConfiguration().offerBaseUrl + "tariff/conditions"
        val activity = open(TariffConditionsWebActivity::class.java,
            Intent(app.application, TariffConditionsWebActivity::class.java).putExtra(TariffConditionsWebActivity.INTENT_URL, url))
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        // Only the presence of the Accept-Language header is checked, not its value.
        assertTrue(shadowOf(activity.webView).lastAdditionalHttpHeaders.containsKey("Accept-Language"))
    }

    @Test
    fun specialOfferLoadsItsUrlAndCloses() {
        // The URL points at the backend, so the WebView is expected to load exactly this address.
        val url = app.backend.baseUrl() + "special-offer"
        val activity = open(SpecialOfferActivity::class.java,
            Intent(app.application, SpecialOfferActivity::class.java).putExtra(SpecialOfferActivity.URL, url))
        assertEquals(url, shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.close).performClick()
        // A tap on close is expected to finish the activity synchronously, with no settle in
        // between.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun plannerMessageDetailShowsTheMessage() {
        // Gson fills Message's fields by name from the JSON. head and text are then expected in
        // their own views, and lead is not checked.
        val message = Gson().fromJson("""{"head":"Works at Utrecht","lead":"No trains","text":"Take the bus"}""", Message::class.java)
        val activity = open(DisruptionsActivity::class.java,
            Intent(app.application, DisruptionsActivity::class.java).putExtra(Message.MESSAGE, message))
        assertEquals("Works at Utrecht", activity.findViewById<TextView>(R.id.head).text.toString())
        assertEquals("Take the bus", activity.findViewById<TextView>(R.id.text).text.toString())
        assertToolbarOnTop(activity, activity.getString(nl.calvino.components.R.string.disruption_title))
    }

    @Test
    fun bookingAlertRefusesABadEmailThenSendsAndClosesItsHost() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        // A bare AppCompatActivity hosts the view; once the alert has been sent, it is this host
        // that is expected to finish.
        val host = open(androidx.appcompat.app.AppCompatActivity::class.java)
        val view = BookingAlertView(host)
        host.setContentView(view)
        view.update(mapOf("DATE" to "2026-12-24", "BENE_IN" to "8400058", "BENE_OUT" to "8727100"))
        val button = view.findViewById<android.view.View>(R.id.actionButton)
        view.findViewById<EditText>(R.id.emailTextInputEditText).setText("not an address")
        button.performClick()
        // The refused address shows as the error of the TextInputLayout, not of the EditText
        // inside it.
        assertEquals(host.getString(R.string.invalid_email),
            view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.emailTextInputLayout).error)
        view.findViewById<EditText>(R.id.emailTextInputEditText).setText("jan@example.org")
        button.performClick()
        // Sending goes over the network on another thread, so the test waits on the host finishing
        // before it reads the latest toast.
        waitUntil("the booking alert is sent") { host.isFinishing }
        assertEquals(host.getString(R.string.bookingalert_send_succes), ShadowToast.getTextOfLatestToast())
    }
}
