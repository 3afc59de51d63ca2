package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Sent with the configuration request. calamityDisclaimerAccepted is null when the device does not
 * support calamity messages.
 */
data class DeviceInformation(
    @field:JsonProperty("deviceId")
    val deviceId: String,
    @field:JsonProperty("pushId")
    val pushId: String? = null,
    @field:JsonProperty("actionPerspectiveEnabled")
    val actionPerspectiveEnabled: Boolean = false,
    @field:JsonProperty("calamityDisclaimerAccepted")
    val calamityDisclaimerAccepted: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
