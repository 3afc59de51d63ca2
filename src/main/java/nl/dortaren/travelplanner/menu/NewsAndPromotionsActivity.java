/*
 * Shows news and promotions in a web view loaded from the inherited CMS configuration's news URL.
 * getStartIntent supplies a reorder-to-front Intent for the menu to start. Each resume records the
 * screen name with the tracker.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;

public class NewsAndPromotionsActivity extends AbstractWebViewActivity {

    public static Intent getStartIntent(final Context context) {
        final Intent intent = new Intent(context, NewsAndPromotionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar title is set before the page load starts.
        initToolbar(R.string.sidemenu_newsAndPromotions);
        loadUrl(cmsConfiguration.getNewsUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "NewsAndPromotions");
    }
}
