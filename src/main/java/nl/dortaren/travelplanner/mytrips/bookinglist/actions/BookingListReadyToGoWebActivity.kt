/*
 * Shows destination information by joining the current API configuration's base URL with a path
 * from the intent, after removeFirstChar is applied to that path. getIntent counts a
 * booking-option event and packs the path and an optional code into extras. The caller then starts
 * the intent. onResume tracks a screen name that includes the code.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.extensions.removeFirstChar
import nl.calvino.networking.apiconfiguration.ApiConfiguration

/**
 * Activity to show the ready-to-go destination information.
 */
class BookingListReadyToGoWebActivity : AbstractWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val destinationUrl = intent.getStringExtra(DESTINATION_URL)

        initToolbar(R.string.destination_title)
        val baseUrl = ApiConfiguration.currentConfiguration().baseUrl
        // A null path makes the right side empty, so only the base URL is loaded.
        loadUrl(baseUrl + (destinationUrl?.removeFirstChar() ?: ""))
    }

    override fun onResume() {
        super.onResume()
        // When no code was supplied, no screen name is counted at all.
        intent.getStringExtra(BENECODE)?.let { beneCode ->
            TrackerUtil.countScreenName(this, "ReadyToGo-$beneCode")
        }
    }

    companion object {
        const val DESTINATION_URL = "intent:destinationUrl"
        const val BENECODE = "intent:beneCode"
        /**
         * The event is counted when the intent is built, even if it is never started.
         */
        fun getIntent(context: Context, readyToFoInformation: String, beneCode: String?): Intent {
            TrackerUtil.countEvent(
                "select_booking_option",
                AnalyticsEventNames.PARAM_BOOKING_READY_TO_GO
            )

            return Intent(context, BookingListReadyToGoWebActivity::class.java).apply {
                putExtra(DESTINATION_URL, readyToFoInformation)
                putExtra(BENECODE, beneCode)
            }
        }
    }
}
