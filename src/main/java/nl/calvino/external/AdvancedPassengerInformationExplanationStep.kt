package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One numbered step of the passenger-information explanation; infoMarkdown is markdown text.
 */
data class AdvancedPassengerInformationExplanationStep(
    @JsonProperty("index") val index: Int,
    @JsonProperty("infoMarkdown") val infoMarkdown: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
