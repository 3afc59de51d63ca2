package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The chosen offer with its itinerary and one DetailOffer per comfort class ("1" or "2"); openUrl is
 * set when the offer has to be booked on the website.
 */
data class OfferDetail(
	@JsonProperty("offer") val offer: Offer,
	@JsonProperty("itinerary") val itinerary: List<Leg> = emptyList(),
	@JsonProperty("offers") val offers: List<DetailOffer> = emptyList(),
	@JsonProperty("openUrl") val openUrl: String? = null,
	@JsonProperty("messages") val messages: List<OfferMessage> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
