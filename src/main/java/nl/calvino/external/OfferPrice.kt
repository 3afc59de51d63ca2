package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Lowest price per comfort class; additionalFee tells that a supplement is due on top of it.
 */
data class OfferPrice(
	@JsonProperty("secondClass") val secondClass: ComfortClassOffer? = null,
	@JsonProperty("firstClass") val firstClass: ComfortClassOffer? = null,
	@JsonProperty("additionalFee") val additionalFee: Boolean? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
