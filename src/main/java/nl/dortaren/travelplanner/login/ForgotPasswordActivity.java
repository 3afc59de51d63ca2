/*
 * Shows the forgot-password page of the current API configuration in the shared web view screen,
 * under the forgot-password title, and records a "ForgotPassword" screen count each time the
 * screen resumes.
 */
package nl.dortaren.travelplanner.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;

public class ForgotPasswordActivity extends AbstractWebViewActivity {

    public static Intent getStartIntent(final Context context) {
        final Intent webViewIntent = new Intent(context, ForgotPasswordActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity to the front instead of
        // stacking a second copy.
        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return webViewIntent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.string.account_forgotPassword);
        loadUrl(ApiConfiguration.Companion.currentConfiguration().getForgotPasswordUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "ForgotPassword");
    }
}
