package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * An offer's leg reduced to its type and the transport that runs it.
 */
data class StrippedLeg(
	@JsonProperty("type") val type: LegType,
	@JsonProperty("modality") val modality: Modality? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
