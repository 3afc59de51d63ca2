/*
 * Shows one disruption passed through intent extras. The type selects the toolbar title and the
 * large icon. The title and subtitle fill text views, and the HTML body is rendered in a WebView.
 * The companion constants are the extra keys a sender must use.
 */
package nl.calvino.mobile.android.disruption

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.travelinformation.disruption.DisruptionType

class DisruptionItemActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disruption_item)

        // The type extra is required. A missing extra throws NullPointerException, and a name that
        // is not a DisruptionType constant throws IllegalArgumentException.
        val type = DisruptionType.valueOf(intent.getStringExtra(DISRUPTION_TYPE)!!)
        val titleType: Int
        val iconRes: Int
        // Every type other than INCIDENT is shown as maintenance.
        if (type == DisruptionType.INCIDENT) {
            titleType = nl.calvino.components.R.string.disruption_incident
            iconRes = R.drawable.icon_incident_large
        } else {
            titleType = nl.calvino.components.R.string.disruption_maintenance
            iconRes = R.drawable.icon_maintenance_large
        }
        initToolbar(titleType)

        findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
        findViewById<TextViewExtended>(R.id.title).text = intent.getStringExtra(DISRUPTION_TITLE)
        findViewById<TextViewExtended>(R.id.subtitle).text = intent.getStringExtra(DISRUPTION_SUBTITLE)

        val body = findViewById<WebView>(R.id.body)
        // Without a body extra the WebView stays empty. The HTML is loaded with a null base URL
        // and UTF-8 encoding.
        intent.getStringExtra(DISRUPTION_BODY)?.let {
            body.loadDataWithBaseURL(null, it, "text/html; charset=utf-8", "UTF-8", null)
        }

    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, so returning to this screen counts it again.
        TrackerUtil.countScreenName(this, "DisruptionItem")
    }

    companion object {
        const val DISRUPTION_TITLE = "title"
        const val DISRUPTION_SUBTITLE = "subtitle"
        const val DISRUPTION_TYPE = "type"
        const val DISRUPTION_BODY = "body"
    }
}
