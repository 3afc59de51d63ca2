package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One page of offers; next and prev are the cursors (paths) to the neighbouring pages, null at the ends.
 */
data class Offers(
	@JsonProperty("offers") val offers: List<Offer> = emptyList(),
	@JsonProperty("next") val next: String? = null,
	@JsonProperty("prev") val prev: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
