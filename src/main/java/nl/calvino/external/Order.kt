package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A provisional order made from an offer reference. It is sent back (PUT to updatePath) with the
 * travelers' and the contact's details; paymentPath lists the payment methods.
 */
data class Order(
	@JsonProperty("orderId") val orderId: String,
	@JsonProperty("title") val title: String? = null,
	@JsonProperty("price") val price: Price? = null,
	@JsonProperty("expiresIn") val expiresIn: OffsetDateTime? = null,
	@JsonProperty("itineraries") val itineraries: List<ItineraryOverview> = emptyList(),
	@JsonProperty("travelers") val travelers: List<Traveler> = emptyList(),
	@JsonProperty("booker") val booker: ContactDetails? = null,
	@JsonProperty("contactDetails") val contactDetails: ContactDetails? = null,
	@JsonProperty("updatePath") val updatePath: String? = null,
	@JsonProperty("paymentPath") val paymentPath: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
