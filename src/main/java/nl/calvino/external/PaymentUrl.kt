package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The payment page to open for the chosen payment method.
 */
data class PaymentUrl(
	@JsonProperty("url") val url: String
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
