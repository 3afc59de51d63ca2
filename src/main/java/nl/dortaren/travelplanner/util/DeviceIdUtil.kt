/*
 * Returns a URL-encoded device id, which is a random UUID created on first use, stored under
 * DEVICE_ID in Preferences and reused afterwards. When the DEVICE_ID feature is supported, the
 * fixed string device-token is returned instead, though the UUID is still created and stored.
 */
package nl.dortaren.travelplanner.util

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import java.net.URLEncoder
import java.util.UUID

class DeviceIdUtil(private val preferences: Preferences) {

    private val keyValueDataSource: Preferences = preferences

    fun getDeviceId(): String {
        var uuidStore = keyValueDataSource.getString(KEY_DEVICE_ID, "")

        if (uuidStore.isEmpty()) {
            uuidStore = UUID.randomUUID().toString()
            keyValueDataSource.setString(KEY_DEVICE_ID, uuidStore)
        }

        val jString = if (preferences.isFeatureSupported(Feature.DEVICE_ID)) {
            "device-token"
        } else {
            uuidStore
        }
        return URLEncoder.encode(jString, "utf-8")
    }

    companion object {
        private const val KEY_DEVICE_ID = "DEVICE_ID"
    }
}
