package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Whether an offer can be booked in the app; when not, title and message say why, and the two flags
 * tell whether it can be booked by phone or through the domestic channel instead.
 */
data class OfferStatus(
	@JsonProperty("title") val title: String? = null,
	@JsonProperty("message") val message: String? = null,
	@get:JsonProperty("isBookableOffer") @param:JsonProperty("isBookableOffer") val isBookableOffer: Boolean = false,
	@JsonProperty("canCallBooking") val canCallBooking: Boolean = false,
	@JsonProperty("shouldBookViaNsDomestic") val shouldBookViaNsDomestic: Boolean = false
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
