/*
 * Jackson-mapped, Java-serializable search result: id and status are required; times, stops, price
 * and details may be null, counts default to 0 and legs to an empty list.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * duration and numberOfTransfers read 0 when absent, which cannot be told apart from a real zero.
 */
data class Offer(
	@JsonProperty("id") val id: String,
	@JsonProperty("departure") val departure: OffsetDateTime? = null,
	@JsonProperty("arrival") val arrival: OffsetDateTime? = null,
	@JsonProperty("origin") val origin: Stop? = null,
	@JsonProperty("destination") val destination: Stop? = null,
	@JsonProperty("numberOfTransfers") val numberOfTransfers: Int = 0,
	@JsonProperty("duration") val duration: Int = 0,
	@JsonProperty("legs") val legs: List<StrippedLeg> = emptyList(),
	@JsonProperty("details") val details: String? = null,
	@JsonProperty("price") val price: OfferPrice? = null,
	@JsonProperty("status") val status: OfferStatus
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
