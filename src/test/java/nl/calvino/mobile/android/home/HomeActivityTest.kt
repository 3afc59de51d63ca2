package nl.calvino.mobile.android.home

import android.app.Activity
import de.talnolor.main.TalnolorApp
import nl.calvino.mobile.android.booker.travelers.TravelersActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.blueconic.PrivacyDisclaimerActivity
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1, 3, 5: the start stack, the Home dashboard, the travellers row. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val app = AppTestRule()

    /** Home's in-app review sheet asks for a frame after every frame: frames come every 16 ms of clock time, as on a device. */
    @Before fun pacedFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    private fun home(): Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }

    @Test
    fun startStacksHomeAndTheDisclaimerOnTopUntilConfirmed() {
        app.application
        assertEquals(listOf(PrivacyDisclaimerActivity::class.java.name, HomeActivity::class.java.name),
            started(Robolectric.buildActivity(TalnolorApp::class.java).setup().get()))
        PrivacyPreferences.setDisclaimerIsConfirmed(true)
        assertEquals(listOf(HomeActivity::class.java.name), started(Robolectric.buildActivity(TalnolorApp::class.java).setup().get()))
    }

    @Test
    fun homeShowsTheSearchFormAndTheConfiguredCalamity() {
        nl.dortaren.travelplanner.featuretoggle.Feature.CALAMITY_MESSAGE.defaultValue = true // the stand-in's calamity is of type CALAMITY
        val texts = visibleTexts(home()).joinToString("\n")
        listOf("Select departure station", "Select arrival station", "Journeyplanner plan", "1 booker traveler count",
            "Fewer trains run between Antwerpen-Centraal and Brussel-Zuid this weekend.").forEach {
            assertTrue("$it in\n$texts", texts.contains(it))
        }
    }

    @Test
    fun travellersRowOpensTravellersOnlyWithBothStations() {
        fun clickTravellers(home: Activity): List<String> {
            started(home)
            home.findViewById<android.view.View>(nl.calvino.ui_common.R.id.travelersConstraintView).performClick()
            settle()
            return started(home)
        }
        assertEquals(emptyList<String>(), clickTravellers(home()))
        TravelAdvicePreferences.setTravelRequest(TravelAdvicePreferences.getTravelRequest().apply {
            setFromLocation(Station("8400058", "8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004))
            setToLocation(Station("8821006", "8821006", "Antwerpen-Centraal", "BE", 51.2172, 4.4211))
        })
        assertEquals(listOf(TravelersActivity::class.java.name), clickTravellers(home()))
    }
}
