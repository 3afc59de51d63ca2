/*
 * Carries a short summary of one booking as a JSON-mapped, Java-serializable value. Each property
 * is bound to the JSON field of the same name. Only dnr and tariffConditions have to be given;
 * every other property defaults to null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

data class BookingAbstract(
    @field:JsonProperty("dnr")
    val dnr: String,
    @field:JsonProperty("tariffConditions")
    val tariffConditions: List<String?>,
    @field:JsonProperty("journeyId")
    val journeyId: String? = null,
    @field:JsonProperty("originStationName")
    val originStationName: String? = null,
    @field:JsonProperty("destinationStationName")
    val destinationStationName: String? = null,
    @field:JsonProperty("departureDateTime")
    val departureDateTime: OffsetDateTime? = null,
    @field:JsonProperty("flexLevel")
    val flexLevel: FlexLevel? = null
) : Serializable {
    companion object {
        /**
         * Java serialization checks this number when it reads instances back, so it must stay
         * unchanged for existing serialized data to load.
         */
        private const val serialVersionUID = 123L
    }
}
