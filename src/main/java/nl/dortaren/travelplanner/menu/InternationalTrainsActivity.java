/*
 * Shows the international trains page in a web view, using the URL from the inherited CMS
 * configuration. getStartIntent returns an Intent with the reorder-to-front flag for the caller to
 * start, which fits the Intent overloads of the menu item views' update. Each resume records the
 * screen name with the tracker.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;

public class InternationalTrainsActivity extends AbstractWebViewActivity {

    public static Intent getStartIntent(final Context context) {
        final Intent intent = new Intent(context, InternationalTrainsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.string.sidemenu_internationalTrains);
        loadUrl(cmsConfiguration.getInternationalTrains());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "InternationalTrains");
    }
}
