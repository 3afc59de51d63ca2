/*
 * Sends profile values, events and screen views to BlueConic through BlueConicUtil. The cookie
 * consent status is always written, while publishEvent, updateValue and trackScreenEvent pass
 * through withMakeItPersonalConsent and only run when the privacy disclaimer is accepted.
 */
package nl.dortaren.travelplanner.tracker

import android.app.Activity

import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository

class BlueConicProfile(
    private val blueConicUtil: BlueConicUtil = BlueConicUtil(),
    private val privacyRepository: PrivacyRepository
) {

    companion object {
        private const val TAG = "BlueConicProfile"
    }

    fun setCookieConsent(activity: Activity, consentGiven: Boolean) {
        // The Boolean is stored as the text "true" or "false" under a fixed profile key.
        blueConicUtil.setProfileValue(activity, "cookieconsentstatus_app", consentGiven.toString())
    }

    fun publishEvent(activity: Activity, key: String, value: String) {
        withMakeItPersonalConsent {
            blueConicUtil.publishEvent(activity, key, value)
        }
    }

    fun updateValue(activity: Activity, key: String, value: String) {
        withMakeItPersonalConsent {
            blueConicUtil.setProfileValue(activity, key, value)
        }
    }

    fun trackScreenEvent(activity: Activity, screenName: String) {
        withMakeItPersonalConsent {
            blueConicUtil.trackScreenEvent(activity, screenName)
        }
    }

    // Runs the given work only once the privacy disclaimer has been accepted
    private fun withMakeItPersonalConsent(block: () -> Unit) {
        // The check runs on every call, so work refused before acceptance is dropped and never
        // replayed.
        if (privacyRepository.isPrivacyDisclaimerAccepted()) {
            block()
        }
    }
}
