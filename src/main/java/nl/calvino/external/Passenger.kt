package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A passenger on a ticket; barcodeId points at the booking's Barcode with that id.
 */
data class Passenger(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("barcodeId")
    val barcodeId: String? = null,
    @field:JsonProperty("seat")
    val seat: String? = null,
    @field:JsonProperty("coach")
    val coach: String? = null,
    @field:JsonProperty("seatMap")
    val seatMap: String? = null,
    @field:JsonProperty("comfortClass")
    val comfortClass: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
