/*
 * Implements the string store on Android SharedPreferences, with writes saved in the background.
 */
package nl.dortaren.travelplanner.util

import android.content.SharedPreferences

class SharedPreferencesKeyValueStore(private val sharedPreferences: SharedPreferences) :
    KeyValueStore {

    /**
     * SharedPreferences.getString has a nullable result, so the elvis operator makes sure the
     * caller always gets a non-null String.
     */
    override fun getString(forKey: String, defaultValue: String) =
        sharedPreferences.getString(forKey, defaultValue) ?: defaultValue

    override fun setString(forKey: String, value: String) {
        // apply saves asynchronously and reports no success or failure.
        sharedPreferences.edit().putString(forKey, value).apply()
    }
}
