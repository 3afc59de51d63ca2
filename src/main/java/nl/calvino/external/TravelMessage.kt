package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A push message; type says how it is routed and which data entries it carries.
 */
data class TravelMessage(
    @field:JsonProperty("title")
    val title: String? = null,
    @field:JsonProperty("body")
    val body: String? = null,
    @field:JsonProperty("type")
    val type: TravelMessageType,
    @field:JsonProperty("journeyId")
    val journeyId: String? = null,
    @field:JsonProperty("data")
    val data: Map<String, Any?> = emptyMap()
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
