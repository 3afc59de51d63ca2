/*
 * Shows a special-offer page whose URL comes from the URL intent extra. The page loads in a
 * WebView with JavaScript on, and a close control finishes the activity with a slide-down
 * animation. If building the WebView screen throws, a fallback layout offers a button that opens
 * the URL in an external app. The tracker event is counted in both cases.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.utils.SuperAndroidQuery;

public class SpecialOfferActivity extends AbstractActivity {

    public static final String URL = "URL";
    ButtonExtended buttonExtended;
    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra(URL);

        try {
            //Try to use the WebView
            setContentView(R.layout.activity_specialoffers);
            webView = (WebView) findViewById(R.id.webview);
            webView.setWebViewClient(getWebViewClient(webView));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            SuperAndroidQuery saq = new SuperAndroidQuery(this);
            saq.id(R.id.close).clicked(clickedView -> {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
            });


        } catch (Exception e) {
            //Need to set the content view again, because it was set when trying to use the WebView
            setContentView(R.layout.no_webview);
            buttonExtended = (ButtonExtended) findViewById(R.id.btnOpenBrowserIntent);

            //Create an intent to open the web page in the default browser, with the given URL
            buttonExtended.setOnClickListener(clickedView -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e12) {
                    Toast.makeText(SpecialOfferActivity.this, R.string.url_cannot_be_opened, Toast.LENGTH_LONG).show();
                }
            });

        }
        TrackerUtil.INSTANCE.countEvent("SpecialOffers", url);
    }

    protected WebViewClient getWebViewClient(final WebView webView) {
        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in the same WebView and the method returns true. Any
                // other scheme returns false, which lets the WebView handle the load itself.
                if ((url != null && url.startsWith("http://")) || (url != null && url.startsWith("https://"))) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the same exit animation as the close control.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

}
