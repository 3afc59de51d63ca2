/*
 * Jackson-mapped, Java-serializable price and availability of one comfort class; a missing price
 * reads as null and a missing availability as false.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ComfortClassOffer(
	@JsonProperty("price") val price: Price? = null,
	@get:JsonProperty("isAvailable") @param:JsonProperty("isAvailable") val isAvailable: Boolean = false
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
