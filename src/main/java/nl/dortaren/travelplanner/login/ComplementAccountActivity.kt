/*
 * Screen that shows a web page where the user completes missing account data. On creation it sets
 * the toolbar title and loads the URL from the current API configuration. Each resume records a
 * screen view.
 */
package nl.dortaren.travelplanner.login

import android.os.Bundle
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.networking.apiconfiguration.ApiConfiguration

class ComplementAccountActivity : AbstractWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.string.account_data_missing_webview_title)
        loadUrl(ApiConfiguration.currentConfiguration().complementAccountUrl)
    }

    public override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "ComplementNSAccount")
    }
}
