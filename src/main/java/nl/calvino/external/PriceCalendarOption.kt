/*
 * Jackson-mapped, Java-serializable calendar entry; date is required, status and price may be
 * null, and a missing indication reads as IndicationType.UNKNOWN.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

data class PriceCalendarOption(
	@JsonProperty("date") val date: OffsetDateTime,
	@JsonProperty("status") val status: PriceCalendarStatus? = null,
	@JsonProperty("indication") val indication: IndicationType = IndicationType.UNKNOWN,
	@JsonProperty("price") val price: Price? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
