/*
 * Checks which address each web page screen loads into its WebView, read back through
 * Robolectric's WebView shadow. The news and international trains screens must use the CMS
 * configuration's addresses; the customer service and help screens are checked by how the path
 * ends. The international trains screen is reached through its menu row, so it is built from the
 * intent the menu creates. WhatsAppActivity must start a view intent for another app and finish
 * itself.
 */
package nl.dortaren.travelplanner.menu

import android.content.Intent
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.CmsConfiguration
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customerservice.CustomerServiceActivity
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web pages open their CMS page in the screen's WebView; WhatsApp hands its link to another app. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun newsPageLoadsTheCmsNewsUrl() {
        val activity = Robolectric.buildActivity(NewsAndPromotionsActivity::class.java,
            NewsAndPromotionsActivity.getStartIntent(app.application)).setup().get()
        // The expected URL comes from a fresh CmsConfiguration on the same preferences, so it
        // matches what the screen read.
        assertEquals(CmsConfiguration(Preferences(app.application)).newsUrl, shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun customerServiceAndHelpPagesLoadTheirOwnUrls() {
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java,
            CustomerServiceActivity.getStartIntent(app.application)).setup().get()
        // Only the end of the path is compared, which keeps the check independent of the host.
        assertTrue(shadowOf(service.webView).lastLoadedUrl.endsWith("/klantenservice/"))
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java,
            HelpAndFeedbackActivity.getStartIntent(app.application)).setup().get()
        assertTrue(shadowOf(help.webView).lastLoadedUrl.endsWith("/android/"))
    }

    @Test
    fun internationalTrainsRowOpensTheTrainsPage() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getStartIntent(app.application)).setup().get()
        settle()
        // Drains the intents started while the menu was created, so the next one is the row's.
        while (shadowOf(menu).nextStartedActivity != null) Unit
        menu.findViewById<android.view.View>(R.id.internationalTrains).performClick()
        // The recorded intent is used to build the trains screen, so any extras the menu adds
        // reach it.
        val trains = Robolectric.buildActivity(InternationalTrainsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        assertEquals(CmsConfiguration(Preferences(app.application)).internationalTrains, shadowOf(trains.webView).lastLoadedUrl)
    }

    @Test
    fun whatsAppOpensTheChatLinkAndCloses() {
        val activity = Robolectric.buildActivity(WhatsAppActivity::class.java).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The !! fails the test if the intent carries no data; the data must start with the
        // WhatsApp send address.
        assertTrue(started.dataString!!.startsWith("https://api.whatsapp.com/send"))
        // The activity finishes during its own creation, without waiting for a result.
        assertTrue(activity.isFinishing)
    }
}
