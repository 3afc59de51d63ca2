/*
 * Serializable order holding its order items, status strings and an optional barcode hash.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class NSISOrder(
	@JsonProperty("dnr") val dnr: String,

	/* Whether this order can be deleted */
	@JsonProperty("deletable") val deletable: Boolean = false,

	@JsonProperty("status") val status: List<String>,

	@JsonProperty("orderItems") val orderItems: List<NSISOrderItem>,

	@JsonProperty("barcodeHash") val barcodeHash: String? = null
) : Serializable {
	companion object {
		/**
		 * Fixed serialization version; changing it makes previously serialized orders unreadable.
		 */
		private const val serialVersionUID: Long = 123
	}
}
