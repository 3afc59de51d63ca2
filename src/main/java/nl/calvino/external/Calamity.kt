package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A disruption notice shown app-wide; url leads to its detail page. message and type are required.
 */
data class Calamity(
    @field:JsonProperty("title")
    val title: String? = null,
    @field:JsonProperty("message")
    val message: String,
    @field:JsonProperty("url")
    val url: String? = null,
    @field:JsonProperty("type")
    val type: CalamityType,
    @field:JsonProperty("nextBestAction")
    val nextBestAction: NextBestAction? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
