/*
 * Sets up the Usabilla feedback SDK as a side effect of constructing UsabillaInitializer, which
 * start does before discarding the instance. Setup runs only when Versions.isOreoOfNewer() is
 * true; otherwise a warning is logged and nothing else happens. Setup initializes the SDK with the
 * app id, removes cached forms, preloads the two form ids and turns debug output off.
 */
package nl.dortaren.travelplanner.usabilla

import android.content.Context
import com.usabilla.sdk.ubform.Usabilla
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.Versions
import nl.calvino.logger.LogUtil

class UsabillaInitializer(val preferences: Preferences, val context: Context) {

    init {
        if (Versions.isOreoOfNewer()) {
            setupUsabilla()
        } else {
            LogUtil.w(TAG, "Usabilla is not supported on Android versions lower than Oreo")
        }
    }

    val usabillaAppId: String
        get() = USABILLA_APP_ID

    private fun setupUsabilla() {
        // Catching Throwable logs any SDK failure, including errors, so it never escapes the
        // constructor or start.
        try {
            Usabilla.initialize(context, usabillaAppId)
            /* clear current form to prohibit showing old version */
            Usabilla.removeCachedForms()

            Usabilla.preloadFeedbackForms(usaBillaForms)

            /* disabled debug messages */
            Usabilla.setDebugEnabled(false)
            LogUtil.i(TAG, "Usabilla initialised")
        } catch (e: Throwable) {
            LogUtil.e(TAG, "Usabilla initialization failed", e)
        }
    }

    companion object {

        private const val TAG = "UsabillaHelper"

        const val USABILLA_APP_ID: String = "USABILLA_APP_ID_PLACEHOLDER"

        const val NL_ITEM_ID: String = "NL_FORM_ID_PLACEHOLDER"
        const val EN_ITEM_ID: String = "EN_FORM_ID_PLACEHOLDER"
        private val usaBillaForms: List<String> = listOf(NL_ITEM_ID, EN_ITEM_ID)

        @JvmStatic
        fun start(preferences: Preferences, context: Context) {
            UsabillaInitializer(preferences, context)
        }
    }
}
