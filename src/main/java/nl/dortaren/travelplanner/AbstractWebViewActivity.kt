package nl.dortaren.travelplanner

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import nl.dortaren.travelplanner.configuration.CmsConfiguration
import nl.dortaren.travelplanner.configuration.Preferences
import org.koin.java.KoinJavaComponent

/**
 * Base of the screens that show a web page. When the device has no WebView, the no_webview layout
 * is shown instead and its button opens the page in the browser.
 */
abstract class AbstractWebViewActivity : AbstractActivity() {

    lateinit var webView: WebView

    @JvmField
    protected var webViewIsInstalled = true

    @JvmField
    protected var openWebViewButton: View? = null

    @JvmField
    protected val cmsConfiguration = CmsConfiguration(KoinJavaComponent.get(Preferences::class.java))

    private val headersPerUrl = HashMap<String, Map<String, String>>()
    private var currentUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            setContentView(R.layout.webview)
            webView = findViewById(R.id.webview)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Links stay inside this screen instead of opening the browser.
            webView.webViewClient = WebViewClient()
        } catch (e: RuntimeException) {
            // Inflating a WebView throws when no WebView package is installed.
            webViewIsInstalled = false
            setContentView(R.layout.no_webview)
            openWebViewButton = findViewById<View>(R.id.btnOpenBrowserIntent).apply {
                setOnClickListener { currentUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
            }
        }
    }

    /**
     * The headers go with every later load of exactly this url.
     */
    fun addHeaders(url: String?, headers: Map<String, String>) {
        url?.let { headersPerUrl[it] = headers }
    }

    fun loadUrl(url: String?) {
        url ?: return
        currentUrl = url
        if (webViewIsInstalled) {
            webView.loadUrl(url, headersPerUrl[url].orEmpty())
        }
    }

}
