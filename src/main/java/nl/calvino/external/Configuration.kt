package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import nl.calvino.mobile.configuration.model.CustomerService
import java.io.Serializable

/**
 * The app configuration the server sends for this device. Missing lists read as empty.
 */
data class Configuration(
    @field:JsonProperty("customerService")
    val customerService: CustomerService? = null,
    @field:JsonProperty("passengerTypes")
    val passengerTypes: List<PassengerType> = emptyList(),
    @field:JsonProperty("feedbackSettings")
    val feedbackSettings: List<String> = emptyList(),
    @field:JsonProperty("calamity")
    val calamity: Calamity? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
