/*
 * Jackson-mapped, Java-serializable message whose content is required, while type and details may
 * be absent and then read null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class OfferMessage(
	@JsonProperty("type") val type: OfferMessageType? = null,
	@JsonProperty("content") val content: String,
	@JsonProperty("details") val details: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
