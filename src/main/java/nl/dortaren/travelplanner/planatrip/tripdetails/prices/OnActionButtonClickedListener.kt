/*
 * Click handler that logs the target url and counts a BookTicket event with the caller's action
 * name and an empty third argument. It then hands the url to whatever app handles an ACTION_VIEW
 * intent.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.logger.LogUtil

class OnActionButtonClickedListener(private val context: Context, private val url: String, private val eventAction: String) : View.OnClickListener {

    companion object {
        private val TAG = OnActionButtonClickedListener::class.java.simpleName
    }

    override fun onClick(v: View) {

        LogUtil.i(TAG, "Opening url $url")
        TrackerUtil.countEvent("BookTicket", eventAction, "")
        // Let the user open the url in an external app.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // This works for web links as well as tel: uris, because the system picks the handling app
        // by the uri scheme.
        context.startActivity(i)
    }
}
