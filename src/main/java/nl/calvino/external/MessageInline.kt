/*
 * Jackson-mapped, Java-serializable message whose severity type is required, while title and body
 * may be null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * An inline message with a severity type, shown inside a sheet.
 */
data class MessageInline(
    @JsonProperty("type") val type: Type,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("body") val body: String? = null
) : Serializable {
    enum class Type {
        @JsonProperty("ERROR") ERROR,
        @JsonProperty("WARNING") WARNING,
        @JsonProperty("SUCCESS") SUCCESS,
        @JsonProperty("INFORMATIVE") INFORMATIVE
    }

    companion object {
        private const val serialVersionUID = 123L
    }
}
