/*
 * Base for static preference helpers, all of which share one private SharedPreferences file named
 * by NSI_PREF_NAME. The no-argument get() goes through the application's static context and so
 * needs onCreate to have run.
 */
package nl.dortaren.travelplanner.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import nl.dortaren.travelplanner.InternationalApplication;

@SuppressWarnings("WeakerAccess")
public abstract class AbstractPreferences {

    static final String NSI_PREF_NAME = "NSI";

    protected static SharedPreferences get() {
        return InternationalApplication.getAppContext().getSharedPreferences(NSI_PREF_NAME, Context.MODE_PRIVATE);
    }

    protected static SharedPreferences get(final Context context) {
        return context.getSharedPreferences(NSI_PREF_NAME, Context.MODE_PRIVATE);
    }
}
