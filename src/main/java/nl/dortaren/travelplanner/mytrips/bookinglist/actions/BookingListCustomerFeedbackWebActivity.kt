/*
 * Shows a customer feedback web page in a toolbar-titled web view and lets the page's script close
 * it. Callers go through start, which records a booking-option analytics event and then launches
 * the activity with the feedback URL as an intent extra. onCreate reads that extra, loads it and
 * registers the JavaScript bridge. A screen view is counted on every resume.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R

/**
 * Activity to show the customer feedback page.
 */
class BookingListCustomerFeedbackWebActivity : AbstractWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is nullable and is passed to loadUrl unchanged, so an activity started without
        // start() gets a null URL.
        val customerFeedbackUrl = intent.getStringExtra(CUSTOMER_FEEDBACK_URL)

        initToolbar(R.string.ehijr)

        loadUrl(customerFeedbackUrl)

        // Page script reaches this callback as the global object "calvino"; calling
        // closeWindow() there finishes the activity.
        webView.addJavascriptInterface(EHIJRCallback(), "calvino")
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen counts the view again.
        TrackerUtil.countScreenName(this, "EHIJR")
    }

    inner class EHIJRCallback {
        /**
         * Called from the page's JavaScript to close this activity.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun closeWindow() {
            finish()
        }
    }

    companion object {
        private const val CUSTOMER_FEEDBACK_URL = "intent:customerFeedbackUrl"

        fun start(context: Context, url: String) {
            TrackerUtil.countEvent(
                "select_booking_option",
                AnalyticsEventNames.PARAM_BOOKING_CUSTOMER_FEEDBACK
            )
            // The launch happens inside start itself, which returns nothing. The analytics event
            // above is therefore counted just before the start request.
            Intent(context, BookingListCustomerFeedbackWebActivity::class.java).apply {
                putExtra(CUSTOMER_FEEDBACK_URL, url)
                context.startActivity(this)
            }
        }
    }
}
