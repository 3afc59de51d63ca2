package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One month: the month entry (its date is a day in that month) and an entry per day.
 */
data class PriceCalendar(
	@JsonProperty("priceCalendarMonth") val priceCalendarMonth: PriceCalendarOption,
	@JsonProperty("priceCalendarDays") val priceCalendarDays: List<PriceCalendarOption> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
