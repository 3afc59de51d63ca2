package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The price of one traveler within a flex option.
 */
data class OfferTraveler(
	@JsonProperty("passengerTypeTitle") val passengerTypeTitle: String,
	@JsonProperty("price") val price: Price? = null,
	@JsonProperty("discountCards") val discountCards: List<AppliedDiscountCard> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
