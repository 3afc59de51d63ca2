package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One ticket of a booking: the stretch it covers and a row per passenger.
 */
data class Ticket(
    @field:JsonProperty("origin")
    val origin: Location? = null,
    @field:JsonProperty("destination")
    val destination: Location? = null,
    @field:JsonProperty("passengers")
    val passengers: List<Passenger> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
