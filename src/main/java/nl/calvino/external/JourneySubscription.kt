package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The notifications a device wants for one journey. A lead time is minutes before the event; a
 * value that is not positive turns that notification off.
 */
data class JourneySubscription(
    @field:JsonProperty("monitoringEnabled")
    val monitoringEnabled: Boolean = false,
    @field:JsonProperty("departureNotificationLeadTime")
    val departureNotificationLeadTime: Int = -1,
    @field:JsonProperty("transferNotificationLeadTime")
    val transferNotificationLeadTime: Int = -1,
    @field:JsonProperty("arrivalNotificationLeadTime")
    val arrivalNotificationLeadTime: Int = -1,
    @field:JsonProperty("readyToGoEnabled")
    val readyToGoEnabled: Boolean = false,
    @field:JsonProperty("actionPerspectiveEnabled")
    val actionPerspectiveEnabled: Boolean = false,
    @field:JsonProperty("keepAliveRequested")
    val keepAliveRequested: Boolean = false,
    @field:JsonProperty("journeyId")
    val journeyId: String? = null,
    @field:JsonProperty("reconCtx")
    val reconCtx: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
