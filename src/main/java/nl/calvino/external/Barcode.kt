/*
 * Jackson fills the annotated fields. Each one defaults to null, so a barcode can arrive without
 * data or a ticket type.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A ticket barcode; data is the content to draw.
 */
data class Barcode(
    @field:JsonProperty("id")
    val id: String? = null,
    @field:JsonProperty("data")
    val data: String? = null,
    @field:JsonProperty("barcodeTicketType")
    val barcodeTicketType: BarcodeTicketType? = null
) : Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized Barcode objects readable.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
