// Stand-in for the com.appenguin.onboarding tooltip SDK (not served by any registry here): only the members
// the app calls. A tracker counts how often the tooltip under its key was shown (kept in SharedPreferences)
// and lets it show until that count reaches the last show, or until the key is dismissed.
package com.appenguin.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

public class OnboardingTracker {

    private static final String PREFERENCES = "onboarding_tracker";
    private static final String DISMISSED = "dismissed_";
    private static final String SHOWN = "shown_";

    private static SharedPreferences preferences;

    private final String key;
    private int lastShow = 1;

    public OnboardingTracker(Context context, String key) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.key = key;
    }

    public OnboardingTracker withLastShow(int lastShow) {
        this.lastShow = lastShow;
        return this;
    }

    public OnboardingTracker build() {
        return this;
    }

    /** Marks the tooltip under this key as done: it is not shown again. */
    public static void dismiss(String key) {
        if (preferences != null) {
            preferences.edit().putBoolean(DISMISSED + key, true).apply();
        }
    }

    public boolean shouldShow() {
        return !preferences.getBoolean(DISMISSED + key, false) && preferences.getInt(SHOWN + key, 0) < lastShow;
    }

    public void onShown() {
        preferences.edit().putInt(SHOWN + key, preferences.getInt(SHOWN + key, 0) + 1).apply();
    }

    public String getKey() {
        return key;
    }
}
