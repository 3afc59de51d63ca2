/*
 * Loads the URL passed in the intent into a web view under a fixed toolbar title, hides the bottom
 * navigation, and lets the page close the screen through a JavaScript bridge.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView
import nl.dortaren.travelplanner.tracker.TrackerUtil

class CustomerFeedbackWebActivity : AbstractWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receivedUrl = intent.getStringExtra("intent:customerFeedbackUrl")
        initToolbar(R.string.ehijr)
        loadUrl(receivedUrl)
        // Page scripts can call calvino.closeWindow() to close this screen.
        webView.addJavascriptInterface(EHIJRCallback(), "calvino")
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bottomNavigationView.setVisibility(View.GONE)
    }

    public override fun onResume() {
        super.onResume()

        // Count screen.
        TrackerUtil.countScreenName(this, "EHIJR")
    }

    inner class EHIJRCallback {
        @JavascriptInterface
        fun closeWindow() {
            // Finishing returns the user to whatever screen started this one.
            finish()
        }
    }
}
