/*
 * Click listener that counts an action-perspective booking event and starts an intent supplied by
 * the caller, so whoever builds the listener decides where the click leads.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil

class OnTravelGuideInfoClickListener constructor(private val context: Context, private val actionPerspectiveIntent: Intent) : View.OnClickListener {

    /** Starts [actionPerspectiveIntent].
     *
     * @param view clicked view
     */
    override fun onClick(view: View) {
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_ACTION_PERSPECTIVE)
        // The same Intent object is started again on every click.
        context.startActivity(actionPerspectiveIntent)
    }
}
