/*
 * Serializable option attached to an order item, holding a type and a required data string.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class OrderOption(
	/* Option type */
	@JsonProperty("type") val type: Type,

	@JsonProperty("data") val data: String
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
