/*
 * Fetches the remote configuration through ConfigurationCallbackClient, publishes each successful
 * result on a LiveData and caches it as Jackson JSON in Preferences. Construction first restores
 * customer service, passenger types and feedback settings from that cache. Each success rewrites
 * the cache and reloads those fields from it. Both public load methods share one throttle: a
 * request is skipped while fewer than MIN_REQUEST_DELAY milliseconds have passed since the last
 * one was sent.
 */
package nl.dortaren.travelplanner.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.external.Configuration
import nl.calvino.mobile.configuration.model.CustomerService
import nl.calvino.external.DeviceInformation
import nl.calvino.external.PassengerType
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.mobile.io.AndroidObjectMapperFactory
import nl.calvino.networking.configuration.ConfigurationCallbackClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ConfigurationRepositoryImpl(val preferences: Preferences) : ConfigurationRepository {
    private val LOGGER: Logger = LoggerFactory.getLogger(javaClass)
    private val objectMapper: ObjectMapper = AndroidObjectMapperFactory.createBasicObjectMapper()
    private var configServer: ConfigurationCallbackClient
    private val configurationLiveData: MutableLiveData<Configuration>
    private var customerServiceDataMutable: CustomerService? = null
    override val customerServiceData: CustomerService?
        get() = customerServiceDataMutable

    private var passengerTypesList: List<PassengerType> = mutableListOf()
    override val passengerTypes: List<PassengerType>
        get() = passengerTypesList

    private var feedbackSettingsList: List<String> = mutableListOf()
    override val feedbackSettings: List<String>
        get() = feedbackSettingsList
    /**
     * Time in milliseconds when the last request was sent. It starts at 0, so the first call is
     * never throttled.
     */
    private var lastRequest: Long = 0

    init {
        configurationLiveData = MutableLiveData()
        configServer = ConfigurationCallbackClient(AkamaiNetworkProtection())
        loadCachedConfiguration()
    }

    override val configurationObservable: LiveData<Configuration>
        get() = configurationLiveData

    /**
     * Fills only the three cached fields, not the LiveData. An empty string means nothing is
     * cached. An unparsable cache is deleted so it is not retried, and the fields keep their
     * previous values.
     */
    private fun loadCachedConfiguration() {
        val configurationCache: String = preferences.getString(KEY_CACHED_CONFIGURATION, "")
        if (configurationCache.isNotEmpty()) {
            try {
                val configuration = objectMapper.readValue(configurationCache, Configuration::class.java)
                customerServiceDataMutable = configuration.customerService
                passengerTypesList = configuration.passengerTypes
                feedbackSettingsList = configuration.feedbackSettings
            } catch (e: Exception) {
                preferences.deleteKey(KEY_CACHED_CONFIGURATION)
            }
        }
    }

    override val requestDelayLockEngaged: Boolean
        get() = requestDelayActive(System.currentTimeMillis())

    override fun loadConfiguration(pushId: String) {
        if (requestDelayLockEngaged) {
            return
        }
        getConfiguration(getDeviceInformation(pushId), System.currentTimeMillis())
    }

    override fun updateConfiguration() {
        if (requestDelayLockEngaged) {
            return
        }
        // Sends no push ID, unlike loadConfiguration.
        getConfiguration(getDeviceInformation(null), System.currentTimeMillis())
    }

    private fun getConfiguration(pushInfo: DeviceInformation, now: Long) {
        configServer.getConfiguration(pushInfo, createFeatureToggleHeaderValue(), this::onSuccess, this::onFailure)
        // Set when the request is sent, not when the reply arrives, so a failed request also
        // blocks the next one for the full delay.
        lastRequest = now
    }

    /**
     * Lists each feature that has a short toggle name as name:1 when supported or name:0
     * otherwise, joined by semicolons. For example, feature A supported and feature B not give
     * "A:1;B:0". Features that share a short name collapse into one entry, and the later one wins.
     */
    private fun createFeatureToggleHeaderValue(): String =
            Feature.values()
                    .filter { it.toggleNameShort != null }
                    .associate { it.toggleNameShort to if (preferences.isFeatureSupported(it)) 1 else 0 }
                    .map { "${it.key}:${it.value}" }
                    .joinToString(separator = ";")


    private fun getDeviceInformation(pushId: String?): DeviceInformation {
        return DeviceInformation(
                DeviceIdUtil(preferences).getDeviceId(),
                pushId,
                ActionPerspectivePreferences.isActionPerspectiveEnabled(),
                // The calamity disclaimer state is only sent when the calamity message feature is supported
                if (preferences.isFeatureSupported(Feature.CALAMITY_MESSAGE)) {
                    PrivacyPreferences.isCalamityDisclaimerAccepted()
                } else {
                    null
                }
        )
    }

    fun onSuccess(config: Configuration) {
        configurationLiveData.value = config
        objectMapper.writeValueAsString(config).let {
            preferences.setString(KEY_CACHED_CONFIGURATION, it)
        }
        // Parses the just-written JSON back so the cached fields match exactly what the next start
        // will load.
        loadCachedConfiguration()
    }

    fun onFailure(code: Int) {
        LOGGER.warn("Configuration information could not be retrieved: $code")
    }

    private fun requestDelayActive(now: Long): Boolean {
        // With lastRequest at 10000, a call at 13000 gives 3000 < 5000 and is skipped. A call at
        // 15000 gives 5000 and proceeds.
        return now - lastRequest < MIN_REQUEST_DELAY
    }

    companion object {
        private const val KEY_CACHED_CONFIGURATION = "key_configuration_cache"
        private const val MIN_REQUEST_DELAY = 5000
    }
}
