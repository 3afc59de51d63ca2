package nl.dortaren.travelplanner.util.playservices;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesAvailabilityChecker {

    private PlayServicesAvailabilityChecker() {
    }

    /**
     * Whether Google Play services can be used on this device, without showing the user a dialog
     * to install or update them when they can't.
     */
    public static boolean isPlayServicesAvailableNoDialog(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
