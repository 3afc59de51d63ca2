/*
 * Serializable order line holding tickets, options, status strings and the booked itinerary;
 * journeyId is the only field that may be left out, and it then defaults to null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class NSISOrderItem (
	@JsonProperty("tickets") val tickets: List<Ticket>,
	@JsonProperty("options") val options: List<OrderOption>,
	@JsonProperty("status") val status: List<String>,

	@JsonProperty("bookedItinerary") val bookedItinerary: StaticItinerary,

	@JsonProperty("journeyId") val journeyId: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
