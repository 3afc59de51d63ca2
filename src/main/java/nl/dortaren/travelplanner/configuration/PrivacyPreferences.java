/*
 * Keeps the user's consent flags and a persistent random identifier in the shared preference file.
 * The general disclaimer is read from and written to either a newer or an older key, depending on
 * the calamity message feature. That feature is looked up through Koin on every call, so a value
 * stored under one key is not seen after the feature switches. The privacy and calamity
 * disclaimers each have their own fixed key, and every flag reads false until stored.
 */
package nl.dortaren.travelplanner.configuration;

import android.content.SharedPreferences;

import java.util.UUID;

import nl.dortaren.travelplanner.featuretoggle.Feature;

import org.koin.java.KoinJavaComponent;

public class PrivacyPreferences extends AbstractPreferences {

    private static final String PRIVACY_DISCLAIMER_ACCEPTED = "PRIVACY_DISCLAIMER_ACCEPTED";
    private static final String PRIVACY_UUID = "UUID";
    private static final String OLD_DISCLAIMER_CONFIRMED = "CONFIRMATION_PRIVACY_DISCLAIMER";
    private static final String DISCLAIMER_CONFIRMED = "DISCLAIMER_CONFIRMED";
    private static final String CALAMITY_DISCLAIMER_ACCEPTED = "CALAMITY_DISCLAIMER_ACCEPTED";

    /**
     * Fetches Preferences from Koin, so any method that calls this fails if Koin has not been
     * started.
     */
    private static boolean isCalamityMessageSupported() {
        return KoinJavaComponent.<Preferences>get(Preferences.class).isFeatureSupported(Feature.CALAMITY_MESSAGE);
    }

    public static boolean isDisclaimerConfirmed() {
        if (isCalamityMessageSupported()) {
            return get().getBoolean(DISCLAIMER_CONFIRMED, false);
        } else {
            return get().getBoolean(OLD_DISCLAIMER_CONFIRMED, false);
        }
    }

    /**
     * Always reads the older key, whatever the feature state, so callers can check a confirmation
     * given before the newer key came into use.
     */
    public static boolean isOldDisclaimerConfirmed() {
        return get().getBoolean(OLD_DISCLAIMER_CONFIRMED, false);
    }

    /**
     * Uses the same feature check as isDisclaimerConfirmed, so a value written here is read back
     * by that method while the feature state stays the same.
     */
    public static void setDisclaimerIsConfirmed(boolean confirmed) {
        SharedPreferences.Editor sharedPrefsEdit = get().edit();
        if (isCalamityMessageSupported()) {
            sharedPrefsEdit.putBoolean(DISCLAIMER_CONFIRMED, confirmed);
        } else {
            sharedPrefsEdit.putBoolean(OLD_DISCLAIMER_CONFIRMED, confirmed);
        }
        sharedPrefsEdit.apply();
    }

    // This is the normal privacy disclaimer
    public static boolean isPrivacyDisclaimerAccepted() {
        return get().getBoolean(PRIVACY_DISCLAIMER_ACCEPTED, false);
    }

    public static void setPrivacyDisclaimerIsAccepted(final boolean isAccepted) {
        SharedPreferences.Editor sharedPrefsEdit = get().edit();
        sharedPrefsEdit.putBoolean(PRIVACY_DISCLAIMER_ACCEPTED, isAccepted);
        sharedPrefsEdit.apply();
    }

    // Returns a persistent random UUID, created on first use
    public static String getUUID() {
        // apply updates the in-memory preferences at once, so the getString below already sees the
        // new UUID before it is written to disk. Later calls find the key and return the same
        // value.
        if (!get().contains(PRIVACY_UUID)) {
            SharedPreferences.Editor sharedPrefsEdit = get().edit();
            final String uuid = UUID.randomUUID().toString();
            sharedPrefsEdit.putString(PRIVACY_UUID, uuid);
            sharedPrefsEdit.apply();
        }
        return get().getString(PRIVACY_UUID, null);
    }

    /**
     * Independent of the feature check; false until setCalamityDisclaimerAccepted stores a value.
     */
    public static boolean isCalamityDisclaimerAccepted() {
        return get().getBoolean(CALAMITY_DISCLAIMER_ACCEPTED, false);
    }

    public static void setCalamityDisclaimerAccepted(final boolean isAccepted) {
        SharedPreferences.Editor sharedPrefsEdit = get().edit();
        sharedPrefsEdit.putBoolean(CALAMITY_DISCLAIMER_ACCEPTED, isAccepted);
        sharedPrefsEdit.apply();
    }
}
