/*
 * Persists app settings and small lists in one private SharedPreferences file, with each property
 * or method reading or writing that file on every access and caching nothing. Favorite and
 * recently chosen stations are stored as Gson JSON arrays. Each add or remove reads a fresh list
 * through getStationList, changes that copy and writes the whole array back. Setting the
 * environment, and some feature toggles, first updates NetworkUtil's static settings and then
 * saves. All writes use apply(), so later reads see them at once while the disk write happens in
 * the background.
 */
package nl.dortaren.travelplanner.configuration

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.util.KeyValueDataSource
import nl.dortaren.travelplanner.util.LanguageRepository
import nl.calvino.logger.LogUtil
import nl.calvino.networking.apiconfiguration.AppEnvironment
import nl.calvino.networking.utils.NetworkUtil

class Preferences(val context: Context) : KeyValueDataSource {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("NSI", Context.MODE_PRIVATE)

    /**
     * A stored 0 counts as unset. The first read records the current time in epoch seconds and
     * returns it with the device's own offset. Every later read rebuilds it from those seconds in
     * UTC, without sub-second precision.
     */
    val firstInstallDate: OffsetDateTime
        get() {
            val epoch = sharedPreferences.getLong(FIRST_INSTALL_DATE_KEY, 0L)
            return if (epoch == 0L) {
                val nowUTC = OffsetDateTime.now()
                sharedPreferences.edit().putLong(FIRST_INSTALL_DATE_KEY, nowUTC.toEpochSecond()).apply()
                nowUTC
            } else {
                OffsetDateTime.ofInstant(Instant.ofEpochSecond(epoch), ZoneOffset.UTC)
            }
        }

    /**
     * Reads "" when nothing is stored. Because the setter skips empty strings, a stored id can
     * only be replaced by another non-empty id, never cleared here.
     */
    var registrationId: String
        get() = sharedPreferences.getString(REGISTRATION_ID, "") ?: ""
        set(registrationId) {
            // Empty ids are never stored
            if (registrationId.isNotEmpty()) {
                val prefsEditor = sharedPreferences.edit()
                prefsEditor.putString(REGISTRATION_ID, registrationId)
                prefsEditor.apply()
            }
        }

    /**
     * Falls back to the device language both when the key is absent and when getString yields
     * null.
     */
    var language: String
        get() {
            return sharedPreferences.getString(
                LANGUAGE,
                LanguageRepository.getDeviceLanguage()
            ) ?: LanguageRepository.getDeviceLanguage()
        }
        set(value) {
            val prefsEditor = sharedPreferences.edit()
            prefsEditor.putString(LANGUAGE, value)
            prefsEditor.apply()
        }

    /**
     * Only a stored value equal to "english", ignoring case, gives "EN". Anything else, including
     * the device-language default or null, gives "NL".
     */
    val languageCode: String
        get() = if (sharedPreferences.getString(LANGUAGE, LanguageRepository.getDeviceLanguage())
                .equals("english", ignoreCase = true)
        ) "EN" else "NL"

    val isLanguageDutch: Boolean
        get() = "Nederlands".equals(language, ignoreCase = true)

    var hasShownHomeImportMessage: Boolean
        get() = sharedPreferences.getBoolean(HAS_SHOWN_IMPORT_MESSAGE, false)
        set(value) = sharedPreferences.edit().putBoolean(HAS_SHOWN_IMPORT_MESSAGE, value).apply()

    /**
     * Defaults to PROD when nothing is stored. Enum.valueOf throws IllegalArgumentException if the
     * stored text is not one of AppEnvironment's names.
     */
    var environment: AppEnvironment
        get() = AppEnvironment.valueOf(sharedPreferences.getString(ENVIRONMENT, null) ?: AppEnvironment.PROD.name)
        set(value) {
            val prefsEditor = sharedPreferences.edit()
            // NetworkUtil is switched before the value is saved, so the network layer in this
            // process uses the new environment immediately.
            NetworkUtil.appEnvironment = value
            prefsEditor.putString(ENVIRONMENT, value.name)
            prefsEditor.apply()
        }

    /**
     * A station already in the list, judged by Station equality, causes no write. A new station is
     * appended at the end.
     */
    fun addFavoriteStation(station: Station) {
        val favoriteStations = favoriteStations
        if (!favoriteStations.contains(station)) {
            favoriteStations.add(station)
            saveFavoriteStations(favoriteStations)
        }
    }

    /**
     * Writes the list back even when the station was not present.
     */
    fun removeFavoriteStation(station: Station) {
        val favoriteStations = favoriteStations
        favoriteStations.remove(station)
        saveFavoriteStations(favoriteStations)
    }

    val favoriteStations: MutableList<Station>
        get() = getStationList(FAVORITE_STATIONS)

    private fun saveFavoriteStations(favoriteStations: List<Station>) {
        val savedStationAsString = Gson().toJson(favoriteStations)
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putString(FAVORITE_STATIONS, savedStationAsString)
        prefsEditor.apply()
    }

    /**
     * Keeps a most-recent-first history. An equal entry already stored is moved to the front, and
     * a new one is inserted there. With 20 stored stations, a new one makes 21 and the oldest, at
     * index 20, is dropped. Re-adding a stored station keeps the size at 20.
     */
    fun addLastChosenStation(station: Station) {
        val lastChosenStations = lastChosenStations
        lastChosenStations.remove(station)
        lastChosenStations.add(0, station)
        if (lastChosenStations.size > MAX_ITEMS_IN_HISTORY) {
            lastChosenStations.removeAt(MAX_ITEMS_IN_HISTORY)
        }
        saveLastChosenStations(lastChosenStations)
    }

    fun removeLastChosenStation(station: Station) {
        val lastChosenStation = lastChosenStations
        lastChosenStation.remove(station)
        saveLastChosenStations(lastChosenStation)
    }

    val lastChosenStations: MutableList<Station>
        get() = getStationList(LAST_CHOSEN_STATIONS)

    /**
     * Returns a new mutable list on every call, empty if the key was never written. Callers must
     * save the list back for their changes to last.
     */
    private fun getStationList(prefKey: String): MutableList<Station> {
        val hashSet = mutableListOf<Station>()
        if (sharedPreferences.contains(prefKey)) {
            val token = object : TypeToken<ArrayList<Station?>?>() {}.type
            val getValue = Gson().fromJson<ArrayList<Station>>(sharedPreferences.getString(prefKey, ""), token)
            hashSet.addAll(getValue)
        }
        return hashSet
    }

    private fun saveLastChosenStations(lastChosenStations: List<Station?>?) {
        val json = Gson().toJson(lastChosenStations)
        LogUtil.i(TAG, "saving last chosen stations $json")
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putString(LAST_CHOSEN_STATIONS, json)
        prefsEditor.apply()
    }

    var isAskedForLocationPermission: Boolean
        get() = sharedPreferences.getBoolean(ASKED_FOR_LOCATION_PERMISSION, false)
        set(askedForPermission) {
            val prefsEditor = sharedPreferences.edit()
            prefsEditor.putBoolean(ASKED_FOR_LOCATION_PERMISSION, askedForPermission)
            prefsEditor.apply()
        }

    fun setBlueConicDeviceIdSent(deviceIdSent: Boolean) {
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putBoolean(BLUE_CONIC_DEVICE_ID_SENT, deviceIdSent)
        prefsEditor.apply()
    }

    fun isFeatureSupported(feature: Feature): Boolean {
        return feature.defaultValue
    }

    /**
     * Runs the side effect for the three special toggles first, then stores the boolean under the
     * feature's toggleName. For LOCAL_DEVELOPMENT, the environment setter applies its own separate
     * edit before this one.
     */
    fun updateFeature(feature: Feature, value: Boolean) {
        val prefsEditor = sharedPreferences.edit()
        when (feature) {
            Feature.LOCAL_DEVELOPMENT -> setLocalDevelopment(value)
            Feature.MOCK_RESPONSES -> NetworkUtil.useMockResponses = value
            Feature.RECORD_MOCK_RESPONSES -> NetworkUtil.recordMockResponses = value
            else -> {}
        }
        prefsEditor.putBoolean(feature.toggleName, value)
        prefsEditor.apply()
    }

    /**
     * Turning local development off selects ACC rather than PROD.
     */
    private fun setLocalDevelopment(local: Boolean) {
        environment = if (local) {
            AppEnvironment.LOCAL
        } else {
            AppEnvironment.ACC
        }
    }

    /**
     * These generic accessors use the same file, so their keys share one namespace with the
     * constants below.
     */
    override fun getString(forKey: String, defaultValue: String): String {
        return sharedPreferences.getString(forKey, defaultValue) ?: defaultValue
    }

    override fun setString(forKey: String, value: String) {
        sharedPreferences.edit().putString(forKey, value).apply()
    }

    override fun deleteKey(forKey: String) {
        sharedPreferences.edit().remove(forKey).apply()
    }

    companion object {
        private const val TAG = "Preferences"
        const val DEVICE_ID = "DEVICE_ID"
        private const val REGISTRATION_ID = "registrationId"
        private const val ENVIRONMENT = "ENVIRONMENT"
        private const val ASKED_FOR_LOCATION_PERMISSION = "askedForLocationPermission"
        private const val FAVORITE_STATIONS = "favorite_stations"
        private const val LAST_CHOSEN_STATIONS = "last_chosen_stations"
        private const val MAX_ITEMS_IN_HISTORY = 20
        private const val LANGUAGE = "LANGUAGE"
        private const val BLUE_CONIC_DEVICE_ID_SENT = "blueConicDeviceIdSent"
        private const val FIRST_INSTALL_DATE_KEY = "firstInstallDate"
        private const val HAS_SHOWN_IMPORT_MESSAGE = "hasShownHomeImportMessage"
    }
}
