package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A payment method; url gives the payment page for it. A method with options (e.g. a bank choice)
 * holds its sub-methods there under a dropdown title.
 */
data class PaymentMethod(
	@JsonProperty("title") val title: String,
	@JsonProperty("url") val url: String? = null,
	@JsonProperty("icon") val icon: String? = null,
	@JsonProperty("options") val options: PaymentOptions? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
