/*
 * Opens a booking's ready-to-go page in a web view at the current API base URL plus the path from
 * the intent, and counts the screen under the booking's destination code.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.os.Bundle
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.extensions.removeFirstChar
import nl.calvino.networking.apiconfiguration.ApiConfiguration

class ReadyToGoWebActivity : AbstractWebViewActivity() {

    lateinit var beneCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val destinationUrl = intent.getStringExtra("intent:destinationUrl")
        // A missing code becomes an empty string, so the tracked screen name is then just
        // "ReadyToGo-".
        beneCode = intent.getStringExtra("intent:beneCode").orEmpty()

        initToolbar(R.string.destination_title)
        // destinationUrl goes through removeFirstChar before it is appended. If the extra is
        // absent, the safe call and orEmpty leave only the base URL to load.
        loadUrl(ApiConfiguration.currentConfiguration().baseUrl + destinationUrl?.removeFirstChar().orEmpty())
    }

    override fun onResume() {
        super.onResume()

        // Count screen.
        TrackerUtil.countScreenName(this, "ReadyToGo-$beneCode");
    }
}
