package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * State of a paid order; while it is not final the app polls orderPollPath again.
 */
data class OrderStatus(
	@JsonProperty("state") val state: OrderState,
	@JsonProperty("dnr") val dnr: String = "",
	@JsonProperty("email") val email: String = "",
	@JsonProperty("orderPollPath") val orderPollPath: String = ""
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
