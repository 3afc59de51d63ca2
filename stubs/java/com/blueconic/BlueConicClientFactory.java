// Stand-in for the BlueConic SDK (not served by any registry here): only the members the app calls.
// getInstance gives the one client of the app, created on first use.
package com.blueconic;

import android.app.Activity;

public final class BlueConicClientFactory {

    private static BlueConicClient instance;

    private BlueConicClientFactory() {
    }

    public static synchronized BlueConicClient getInstance(Activity activity) {
        if (instance == null) {
            instance = new BlueConicClient(activity.getApplicationContext());
        }
        return instance;
    }
}
