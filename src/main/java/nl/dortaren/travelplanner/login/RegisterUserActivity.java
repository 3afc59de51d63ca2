/*
 * Shows user registration in a web view. start() launches it with the reorder-to-front flag, so an
 * instance already in the task is brought forward instead of being stacked again. onCreate sets
 * the toolbar title and then loads the registration URL from the current API configuration. Each
 * resume records the screen name with the tracker.
 */
package nl.dortaren.travelplanner.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;

import org.koin.java.KoinJavaComponent;

public class RegisterUserActivity extends AbstractWebViewActivity {

    public static void start(final Context context) {
        final Intent intent = new Intent(context, RegisterUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(R.string.account_registerUser);

        // Preferences comes from the Koin container; its language code selects the localized
        // registration URL.
        final Preferences preferences = KoinJavaComponent.get(Preferences.class);
        loadUrl(ApiConfiguration.Companion.currentConfiguration().getRegistrarUserUrl(preferences.getLanguageCode()));
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "RegisterUser");
    }
}
