/*
 * Titled group of PaymentMethod entries; as PaymentMethod can hold PaymentOptions again, nesting
 * can recurse, and both fields may be null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class PaymentOptions(
	@JsonProperty("title") val title: String? = null,
	@JsonProperty("options") val options: List<PaymentMethod>? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
