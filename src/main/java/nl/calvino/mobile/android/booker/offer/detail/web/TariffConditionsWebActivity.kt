/*
 * Shows tariff conditions in a web view. It reads the URL from the launching intent, attaches an
 * Accept-Language header taken from NetworkUtil, and then loads the page. It counts a screen view
 * on every resume.
 */
package nl.calvino.mobile.android.booker.offer.detail.web

import android.os.Bundle
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.networking.utils.NetworkUtil

class TariffConditionsWebActivity : AbstractWebViewActivity() {

    companion object {
        /**
         * Key under which callers must put the URL extra.
         */
        var INTENT_URL = "INTENT_URL"

        private const val HEADER_ARGUMENT_ACCEPT_LANGUAGE = "Accept-Language"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged.
        val url = intent.getStringExtra(INTENT_URL)

        val headers: MutableMap<String, String> = HashMap()
        val languageCode: String = NetworkUtil.acceptLanguage
        headers[HEADER_ARGUMENT_ACCEPT_LANGUAGE] = languageCode
        // Headers are handed over before loadUrl is called for the same URL.
        addHeaders(url, headers)
        loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity returns to the foreground, so a screen view is
        // counted each time.
        TrackerUtil.countScreenName(this, "TariffConditions")
    }
}
