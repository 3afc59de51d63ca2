package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * amount is in cents; displayValue is the formatted text the server shows for it.
 */
data class Price(
	@JsonProperty("amount") val amount: Long,
	@JsonProperty("displayValue") val displayValue: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
