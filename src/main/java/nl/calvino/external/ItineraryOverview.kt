/*
 * Jackson-mapped, Java-serializable summary with field-targeted JSON names; every property is
 * nullable and defaults to null, so each one can be absent.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Start and end of one itinerary of an order.
 */
data class ItineraryOverview(
    @field:JsonProperty("title")
    val title: String? = null,
    @field:JsonProperty("price")
    val price: Price? = null,
    @field:JsonProperty("origin")
    val origin: Location? = null,
    @field:JsonProperty("destination")
    val destination: Location? = null,
    @field:JsonProperty("departureTime")
    val departureTime: OffsetDateTime? = null,
    @field:JsonProperty("arrivalTime")
    val arrivalTime: OffsetDateTime? = null
) : Serializable {
    /**
     * Fixed serialVersionUID; Java deserialization of stored instances checks it against this
     * class.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
