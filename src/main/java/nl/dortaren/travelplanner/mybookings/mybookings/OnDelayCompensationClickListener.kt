/*
 * Click listener that counts a booking-option analytics event and then launches the delay
 * compensation flow, whose start intent comes from DelayCompensationIntent.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.view.View
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.android.delaycompensation.DelayCompensationIntent

class OnDelayCompensationClickListener constructor(private val context: Context) : View.OnClickListener {

    /**
     * Starts the delay compensation intent.
     *
     * @param view clicked view
     */
    override fun onClick(view: View) {
        // The event is counted before the launch, so it is recorded even if starting the activity
        // fails.
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_DELAY_COMPENSATION)
        val intent = DelayCompensationIntent.getStartIntent(context)
        context.startActivity(intent)
    }
}
