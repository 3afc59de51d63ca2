/*
 * Jackson fills this class from the JSON keys named in the annotations. Departure and arrival each
 * come twice: as an OffsetDateTime and as a raw timestamp string. Nothing here keeps the two in
 * step, so readers must choose one and not assume they agree. In Kotlin construction, tickets and
 * barcodes default to empty lists, deletable to false, and every other field to null. That means
 * code reading a Booking must handle missing origin, destination, times and ids.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A trip the traveller has booked, as the booking overview returns it. tickets and barcodes
 * default to empty lists; every other field may be absent.
 */
data class Booking(
    @field:JsonProperty("dnr")
    val dnr: String? = null,
    @field:JsonProperty("id")
    val id: String? = null,
    @field:JsonProperty("ctxRecon")
    val ctxRecon: String? = null,
    @field:JsonProperty("departure")
    val departure: OffsetDateTime? = null,
    @field:JsonProperty("departureTimestamp")
    val departureTimestamp: String? = null,
    @field:JsonProperty("arrival")
    val arrival: OffsetDateTime? = null,
    @field:JsonProperty("arrivalTimestamp")
    val arrivalTimestamp: String? = null,
    @field:JsonProperty("origin")
    val origin: Location? = null,
    @field:JsonProperty("destination")
    val destination: Location? = null,
    @field:JsonProperty("details")
    val details: String? = null,
    @field:JsonProperty("readyToGoInformation")
    val readyToGoInformation: String? = null,
    @field:JsonProperty("deletable")
    val deletable: Boolean = false,
    @field:JsonProperty("tickets")
    val tickets: List<Ticket> = emptyList(),
    @field:JsonProperty("barcodes")
    val barcodes: List<Barcode> = emptyList(),
    @field:JsonProperty("customerFeedBackUrl")
    val customerFeedBackUrl: String? = null,
    @field:JsonProperty("journeyId")
    val journeyId: String? = null,
    @field:JsonProperty("journeyProvenance")
    val journeyProvenance: JourneyProvenance? = null,
    @field:JsonProperty("journeyLastUpdate")
    val journeyLastUpdate: OffsetDateTime? = null,
    @field:JsonProperty("travelGuideInfo")
    val travelGuideInfo: String? = null,
    @field:JsonProperty("advancedPassengerInformationInfo")
    val advancedPassengerInformationInfo: AdvancedPassengerInformationInfo? = null
) : Serializable {
    // Java serialization compares this value when reading a Booking back. Changing it makes
    // objects written earlier fail with an InvalidClassException.
    companion object {
        private const val serialVersionUID = 123L
    }
}
