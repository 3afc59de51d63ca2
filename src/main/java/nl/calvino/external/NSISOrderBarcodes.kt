/*
 * Serializable pair of a barcode list and a required barcode hash, mapped to JSON under the same
 * names.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class NSISOrderBarcodes(
	@JsonProperty("barcodes") val barcodes: List<Barcode>,
	@JsonProperty("barcodeHash") val barcodeHash: String
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
