/*
 * Shows account deletion in a web view, loading the URL from the EXTRA_URL string extra when there
 * is one and counting a "DeleteAccount" screen view on each resume.
 */
package nl.dortaren.travelplanner.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil

class DeleteAccountActivity: AbstractWebViewActivity() {

    companion object {
        const val EXTRA_URL = "intent::url"

        fun getStartIntent(context: Context): Intent {
            val newIntent = Intent(context, DeleteAccountActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return newIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle ?) {
        super.onCreate(savedInstanceState)
        // Clears any key listener on the web view, so key events get the view's default handling.
        webView.setOnKeyListener(null)
        intent.extras?.getString(EXTRA_URL)?.let { this.loadUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "DeleteAccount")
    }
}
