/*
 * Registers the stored push token as background work under JobIntentService. If FcmPreferences
 * holds a token, it saves it as the registration id and passes it to the push-token registration
 * manager when the user is logged in. It then turns notifications on and has
 * ConfigurationRepository load configuration with it; with no token it does nothing.
 */
package nl.dortaren.travelplanner.pushnotifications;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import nl.dortaren.travelplanner.configuration.AccountPreferences;
import nl.dortaren.travelplanner.configuration.ConfigurationRepository;
import nl.dortaren.travelplanner.configuration.FcmPreferences;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.calvino.logger.LogUtil;
import nl.calvino.mobile.android.login.PushTokenRegistrationManager;

public class FcmRegistrationIntentService extends JobIntentService {

    private static final String TAG = FcmRegistrationIntentService.class.getSimpleName();

    /**
     * Every enqueueWork call uses this id; JobIntentService expects one id per service.
     */
    private static final int JOB_ID = 1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, FcmRegistrationIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (FcmPreferences.getToken().isPresent()) {
            final String token = FcmPreferences.getToken().get();
            LogUtil.i(TAG, "FCM Registration Token received");
            sendRegistrationToServer(token);
            FcmPreferences.setNotificationsEnabled(true);
            ConfigurationRepository.INSTANCE.loadConfiguration(token);
        }
    }

    private void sendRegistrationToServer(final String token) {
        Preferences.setRegistrationId(token);
        if (AccountPreferences.Companion.isLoggedIn()) {
            final PushTokenRegistrationManager pushTokenRegistrationManager = PushTokenRegistrationManager.Companion.create(this);
            pushTokenRegistrationManager.registerPushToken(token);
        }
    }

}
