/*
 * Holds one leg of a booked journey between two stops, with status flags and an optional message;
 * Jackson maps the JSON keys cancelled and transferPossible onto the is-prefixed properties.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import nl.calvino.external.LegType

/**
 * transferTime is the only mutable field and stays 0 until assigned.
 */
data class BookingDetailLegInformation(
    val originStop: BookingDetailStopInformation,
    val destinationStop: BookingDetailStopInformation,
    @Suppress("PMD.LongVariable") val nextLegDepartureDate: Date? = null,
    @Suppress("PMD.LongVariable") val prevLegArrivalDate: Date? = null,
    @JsonProperty("transferPossible") val isTransferPossible: Boolean,
    val alternativeTransport: Boolean,
    @JsonProperty("cancelled") val isCancelled: Boolean,
    val type: LegType,
    val message: BookingDetailMessageInformation? = null,
    var transferTime: Int = 0,
)
