/*
 * Carries the detail of one booking as a JSON-mapped, Java-serializable value, pairing a list of
 * Leg entries with optional trip figures and a Calamity.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Only itinerary is required; every other field defaults to null.
 */
data class BookingDetail(
    @field:JsonProperty("itinerary")
    val itinerary: List<Leg>,
    @field:JsonProperty("duration")
    val duration: Int? = null,
    @field:JsonProperty("numberOfTransfers")
    val numberOfTransfers: Int? = null,
    @field:JsonProperty("calamity")
    val calamity: Calamity? = null,
    @field:JsonProperty("destination")
    val destination: String? = null
) : Serializable {
    companion object {
        /**
         * Each class checks its serial version only against itself, so sharing 123L with
         * BookingAbstract ties nothing together.
         */
        private const val serialVersionUID = 123L
    }
}
