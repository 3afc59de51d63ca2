/*
 * Click listener that records a booking-option analytics event and then opens the customer
 * feedback web screen with the URL given at construction.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.mybookings.bookings.CustomerFeedbackWebActivity
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil

class OnCustomerFeedBackClickListener constructor(val context: Context, val url: String) : View.OnClickListener {

    /**
     * Opens [CustomerFeedbackWebActivity] with [url] as customer feedback url
     *
     * @param view clicked view
     */
    override fun onClick(view: View) {
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_CUSTOMER_FEEDBACK)
        val intent = Intent(context, CustomerFeedbackWebActivity::class.java)
        // The URL is passed as a string extra under this key, so the receiving screen has to read
        // the same key.
        intent.putExtra("intent:customerFeedbackUrl", url)
        context.startActivity(intent)
    }
}
