/*
 * Runs HelpdeskActivity against the configuration the backend returns. The first test loads the
 * configuration through the Koin-held ConfigurationRepository and waits for its customer-service
 * data before opening the screen, so the number is there when the screen shows. It then checks the
 * number, checks that three other texts are not empty, and checks that tapping the number starts a
 * dial intent. The second test recreates the activity and expects the booking number from the
 * start intent to still show.
 */
package nl.calvino.mobile.android.helpdesk

import android.content.Intent
import android.widget.TextView
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The helpdesk screen shows the configuration's phone number, its rows' texts, and dials the number at a tap. */
@RunWith(RobolectricTestRunner::class)
class HelpdeskActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun showsTheConfiguredNumberAndDialsIt() {
        // Reading application creates it, which must happen before GlobalContext.get() is used
        // below.
        app.application
        val configuration = GlobalContext.get().get<ConfigurationRepository>()
        configuration.loadConfiguration("token")
        // Without this wait the screen could open before the phone number is known.
        settleUntil { configuration.customerServiceData != null }

        val activity = Robolectric.buildActivity(HelpdeskActivity::class.java,
            HelpdeskActivity.getStartIntent(app.application, "ABC123")).setup().get()
        settle()
        val phone = activity.findViewById<TextView>(R.id.phone_number_call_centre)
        assertEquals("+31 30 000 0000", phone.text.toString())
        // These three texts are only checked to be non-empty, not for their wording.
        listOf(R.id.subtitle, R.id.directly_contact_agent, R.id.or_call).forEach { assertNotEquals("", activity.findViewById<TextView>(it).text.toString()) }
        tapAtCentre(phone)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI exactly as configured, spaces included.
        assertEquals("tel:+31 30 000 0000", dial.dataString)
    }

    @Test
    fun turningTheDeviceKeepsTheBookingNumberShown() {
        val screen = Robolectric.buildActivity(HelpdeskActivity::class.java,
            HelpdeskActivity.getStartIntent(app.application, "ABC123")).setup()
        settle()
        screen.recreate() // the rotation: the fragment manager makes the shown fragment anew
        settle()
        val number = screen.get().findViewById<TextView>(R.id.keep_booking_number)
        // isShown needs the view and every ancestor to be visible, so the text alone does not pass
        // if its fragment is hidden.
        assertTrue(number.text.toString(), number.isShown && "ABC123" in number.text.toString())
    }
}
