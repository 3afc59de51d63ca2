/*
 * Builds an ACTION_VIEW intent for the delay compensation address held in string resources. It
 * counts a "GTBVForm" screen view every time an intent is built, even if the intent is never
 * started.
 */
package nl.calvino.mobile.android.delaycompensation

import android.content.Context
import android.content.Intent
import android.net.Uri
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R

object DelayCompensationIntent {
    fun getStartIntent(context: Context): Intent {
        TrackerUtil.countScreenName(context, "GTBVForm")
        return Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.delay_compensation_url)))
    }
}
