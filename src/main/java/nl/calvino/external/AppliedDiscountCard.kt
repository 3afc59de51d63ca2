package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A discount card a traveler gave, and whether it was applied to the price.
 */
data class AppliedDiscountCard(
	@JsonProperty("name") val name: String,
	@JsonProperty("applied") val applied: Boolean = false
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
