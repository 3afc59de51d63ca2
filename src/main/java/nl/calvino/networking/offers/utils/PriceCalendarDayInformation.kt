/*
 * Holds one calendar day's date, bookability, price indication and optional price text;
 * Serializable.
 */
package nl.calvino.networking.offers.utils

import java.io.Serializable
import java.time.LocalDate

import nl.calvino.external.IndicationType

data class PriceCalendarDayInformation(
    val date: LocalDate,
    val isBookable: Boolean,
    val indication: IndicationType,
    var price: String?
) : Serializable
