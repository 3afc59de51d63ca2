package nl.dortaren.travelplanner.blueconic

import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 2: the privacy disclaimer stores the choice, marks itself confirmed and closes. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDisclaimerActivityTest {
    @get:Rule val app = AppTestRule()

    private fun open() = Robolectric.buildActivity(PrivacyDisclaimerActivity::class.java,
        PrivacyDisclaimerActivity.getStartIntent(app.application)).setup().get().also { settle() }

    @Test
    fun savingWithoutOptInDeclinesAndConfirms() {
        val activity = open()
        assertFalse(PrivacyPreferences.isDisclaimerConfirmed())
        clickOn(activity, activity.getString(R.string.privacy_submitButton))
        assertTrue(PrivacyPreferences.isDisclaimerConfirmed())
        assertFalse(PrivacyPreferences.isPrivacyDisclaimerAccepted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optingInBeforeSavingAccepts() {
        val activity = open()
        clickOn(activity, activity.getString(nl.dortaren.travelplanner.settings.SettingItem.COOKIES.title))
        clickOn(activity, activity.getString(R.string.privacy_submitButton))
        assertTrue(PrivacyPreferences.isPrivacyDisclaimerAccepted())
    }
}
