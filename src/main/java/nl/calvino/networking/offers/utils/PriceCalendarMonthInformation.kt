/*
 * Bundles one calendar month's date, optional display price, indication and its list of day
 * entries.
 */
package nl.calvino.networking.offers.utils

import java.time.LocalDate
import nl.calvino.external.IndicationType

data class PriceCalendarMonthInformation(
    val date: LocalDate,
    var price: String?,
    val indication: IndicationType,
    val priceCalendarDaysInformation: List<PriceCalendarDayInformation>
)
