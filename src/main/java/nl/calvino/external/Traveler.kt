package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A traveler of an order; ageGroup is the passenger type code (C_0 is a baby).
 */
data class Traveler(
	@JsonProperty("ageGroup") val ageGroup: String,
	@JsonProperty("passengerTypeTitle") val passengerTypeTitle: String? = null,
	@JsonProperty("totalPrice") val totalPrice: Price? = null,
	@JsonProperty("contactDetails") val contactDetails: ContactDetails? = null,
	@JsonProperty("discountCards") val discountCards: List<AppliedDiscountCard> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
