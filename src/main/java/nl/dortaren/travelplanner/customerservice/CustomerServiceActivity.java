/*
 * Loads the customer service web page into the shared web view screen under a titled toolbar, and
 * counts a screen view each time the screen resumes.
 */
package nl.dortaren.travelplanner.customerservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

public class CustomerServiceActivity extends AbstractWebViewActivity {

    public static Intent getStartIntent(final Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        // Reorder-to-front brings an existing instance of this screen forward instead of stacking
        // a new copy on the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(nl.calvino.components.R.string.sidemenu_customerService);
        loadUrl(cmsConfiguration.getCustomerService());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "CustomerService");
    }
}
