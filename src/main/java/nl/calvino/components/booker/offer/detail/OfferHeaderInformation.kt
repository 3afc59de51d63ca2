/*
 * Holds the departure and arrival station names, codes and hour strings, optional details and the
 * date for an offer header, as a serializable value.
 */
package nl.calvino.components.booker.offer.detail

import java.io.Serializable
import java.time.LocalDate

data class OfferHeaderInformation(
    val departureStationName: String,
    val departureHourString: String,
    val arrivalStationName: String,
    val arrivalHourString: String,
    val departureStationCode: String,
    val arrivalStationCode: String,
    val details: String?,
    val date: LocalDate
): Serializable
