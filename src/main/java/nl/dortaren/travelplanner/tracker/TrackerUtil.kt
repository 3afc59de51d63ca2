/*
 * Reports screen views and custom events to Firebase Analytics through one shared object. A screen
 * view first sends a feedback event, then logs the Firebase screen_view, and finally sends a
 * BlueConic screen event when the context is an Activity. The event methods log through the
 * application context, so callers need not pass one. The category overloads and countErrorEvent
 * all pass through the four-argument countEvent. FeedbackManager and BlueConicProfile come from
 * Koin lazily, so Koin must hold both before the first screen is counted.
 */
package nl.dortaren.travelplanner.tracker

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.feedback.FeedbackManager
import nl.dortaren.travelplanner.util.CustomerDimension
import nl.calvino.logger.LogUtil

import org.koin.java.KoinJavaComponent

@Suppress("NAME_SHADOWING")
object TrackerUtil {
    private const val TAG = "TrackerUtil"
    /**
     * Bundle keys for the category-style events, whose category string itself becomes the Firebase
     * event name.
     */
    private const val PARAM_ACTION = "action"
    private const val PARAM_LABEL = "label"
    private const val PARAM_VALUE = "value"

    private val feedbackManager: FeedbackManager by KoinJavaComponent.inject(FeedbackManager::class.java)
    private val blueConicProfile: BlueConicProfile by KoinJavaComponent.inject(BlueConicProfile::class.java)

    @JvmStatic
    fun countScreenName(context: Context, screenName: String, vararg params: TrackerParam) {
        LogUtil.i(TAG, "Counting screen name: $screenName")
        feedbackManager.sendFeedbackEvent(context, screenName, true)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, context::class.java.simpleName)
            // Each extra param is stored as a string. A Bundle keeps one value per key, so a param
            // named like an earlier key, such as the screen name key, replaces that value.
            params.forEach { (name, value) ->
                putString(name, value)
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // BlueConic runs last and only for Activity contexts, and any Exception it throws is
        // logged here so it never reaches the caller.
        try {
            (context as? Activity)?.let {
                blueConicProfile.trackScreenEvent(it, screenName)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "something went wrong while using blueconic", e)
        }
    }

    @JvmStatic
    fun countScreenNameWithDimensions(
        activity: Activity,
        screenName: String,
        vararg dimensions: CustomerDimension
    ) {
        // The dimensions are not passed on, so only the screen name is counted.
        countScreenName(activity, screenName)
    }

    fun countEvent(category: String?, action: String?, label: String? = null, value: Long? = null) {
        LogUtil.d(
            TAG, "Counting event-> category: $category, action: $action, label: $label, value: $value"
        )
        // The call is logged even for a null category, but nothing is sent then. Action is put
        // even when null, while label and value are added only when present. For example,
        // countErrorEvent("Booking", "Load") sends event "Booking" with action "Load" and label
        // "Error".
        category ?: return
        val bundle = Bundle().apply {
            putString(PARAM_ACTION, action)
            label?.let { putString(PARAM_LABEL, it) }
            value?.let { putLong(PARAM_VALUE, it) }
        }
        FirebaseAnalytics.getInstance(InternationalApplication.getAppContext()).logEvent(category, bundle)
    }

    @JvmStatic
    fun countCategoryEvent(category: String, action: String) {
        LogUtil.d("TrackerUtil", "Counting event-> category: $category, action: $action")
        val bundle = Bundle().apply { putString(PARAM_ACTION, action) }
        FirebaseAnalytics.getInstance(InternationalApplication.getAppContext()).logEvent(category, bundle)
    }

    fun countErrorEvent(category: String?, action: String?) =
        countEvent(category, action, "Error", null)

    fun countEvent(event: String?, vararg params: TrackerParam) {
        // A null event returns before logging, so nothing is recorded at all.
        event ?: return
        LogUtil.d(TAG, "Counting event $event: ${params.contentToString()}")
        val bundle = Bundle().apply { params.forEach { (name, value) -> putString(name, value) } }
        FirebaseAnalytics.getInstance(InternationalApplication.getAppContext()).logEvent(event, bundle)
    }

    fun countEvent(category: String?, action: String?) = countEvent(category, action, null, null)

    fun countEvent(category: String?, action: String?, label: String?) =
        countEvent(category, action, label, null)
}
