/*
 * Keeps the home screen's in-app review state: a reviewed flag and an optional next-request time
 * live in a private SharedPreferences file, while the demo toggle and the first install date come
 * from the shared Preferences object. Writes use apply(), so the new value is readable at once and
 * is saved to disk later.
 */
package nl.calvino.mobile.android.home.inappreview

import android.content.Context
import android.content.SharedPreferences
import java.time.OffsetDateTime
import java.util.Date
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature

/**
 * Preferences for Home; In App Review
 */
class InAppReviewSeenPreferences internal constructor(
    private val defaultPreferences: Preferences,
    context: Context
) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(IN_APP_REVIEW_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Read once when the object is built, so a later change to the feature toggle is not seen by
     * this instance.
     */
    val hasDemoFeature: Boolean =
        defaultPreferences.isFeatureSupported(Feature.SHOW_HOME_IN_APP_REVIEW_WITHIN_1_MINUTE)

    var hasReviewedViaInAppReview: Boolean
        get() = sharedPreferences.getBoolean(REVIEWED_VIA_IN_APP_REVIEW, false)
        set(value) = sharedPreferences.edit().putBoolean(REVIEWED_VIA_IN_APP_REVIEW, value).apply()

    val firstInstallDate: OffsetDateTime
        get() = defaultPreferences.firstInstallDate

    /**
     * Kept as epoch milliseconds, with -1 meaning no date, so the getter returns null when the key
     * is absent.
     */
    var inAppReviewNextRequestDate: Date?
        get() = sharedPreferences.getLong(NEXT_REQUEST_DATE, -1)
            .takeIf { it != -1L }?.let { Date(it) }
        set(value) {
            with(sharedPreferences.edit()) {
                if (value == null)
                    // Setting null removes the key rather than storing -1, which leaves the
                    // getter's absent case as the only way to get null.
                    remove(NEXT_REQUEST_DATE).apply()
                else
                    putLong(NEXT_REQUEST_DATE, value.time).apply()
            }
        }


    companion object {
        private const val IN_APP_REVIEW_PREFERENCES = "inAppReviewPreferences"
        private const val REVIEWED_VIA_IN_APP_REVIEW = "reviewedViaInAppReview"
        private const val NEXT_REQUEST_DATE = "nextRequestDate"

        private const val FIRST_INSTALL_DATE_KEY = "firstInstallDate"
    }
}
