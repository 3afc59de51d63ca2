/*
 * Shows help and feedback content in a web view, or a fallback layout when no web view is
 * installed. getStartIntent returns the Intent without starting it, and the reorder-to-front flag
 * reuses a running instance. Each resume records the screen name with the tracker.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;

public class HelpAndFeedbackActivity extends AbstractWebViewActivity {

    public static Intent getStartIntent(final Context context) {
        final Intent intent = new Intent(context, HelpAndFeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (webViewIsInstalled) {
            loadUrl(cmsConfiguration.getHelpAndFeedback());
        } else {
            // Without a web view, the fallback layout replaces the content view, and the inherited
            // openWebViewButton is cleared.
            openWebViewButton = null;
            setContentView(nl.dortaren.travelplanner.R.layout.no_webview_help_and_feedback);
        }

        // Runs after the branch so the toolbar is set up on whichever layout ended up as the
        // content view.
        initToolbar(R.string.sidemenu_helpAndFeedback);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "HelpAndFeedback");
    }
}
