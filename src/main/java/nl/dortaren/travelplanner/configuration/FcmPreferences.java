/*
 * Static accessors for the push messaging token and an on/off switch for notifications, kept in
 * the preferences reached through get().
 */
package nl.dortaren.travelplanner.configuration;

import android.content.SharedPreferences;

import nl.calvino.guava.Optional;

/**
 * Local preferences for push notifications.
 */
public class FcmPreferences extends AccountPreferences {

    private static final String TOKEN = "token";
    private static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    /**
     * An empty stored string counts as no token, so both a token that was never set and
     * setToken("") read back as absent.
     */
    public static Optional<String> getToken() {
        String storedToken = get().getString(TOKEN, "");
        return "".equals(storedToken) ? Optional.<String>absent() : Optional.of(storedToken);
    }

    public static void setToken(final String token) {
        get().edit().putString(TOKEN, token).apply();
    }

    public static void setNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor edit = get().edit();
        edit.putBoolean(NOTIFICATIONS_ENABLED, enabled);
        // commit writes synchronously, unlike the apply used for the token.
        edit.commit();
    }

    public static boolean isNotificationsEnabled() {
        // Notifications count as enabled until a value has been stored.
        return get().getBoolean(NOTIFICATIONS_ENABLED, true);
    }
}
