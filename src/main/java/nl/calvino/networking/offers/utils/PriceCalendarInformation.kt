/*
 * Groups price calendar data as a list of per-month entries.
 */
package nl.calvino.networking.offers.utils

data class PriceCalendarInformation(val priceCalendarMonthInformation: List<PriceCalendarMonthInformation>)
