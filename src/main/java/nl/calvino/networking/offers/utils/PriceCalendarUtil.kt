/*
 * Turns price calendar data into month and day view models, or builds a placeholder calendar with
 * no prices. Fetched months and their days are mapped one to one in input order, with prices
 * reduced to their display strings. The placeholder covers five months from today and marks every
 * day bookable with an UNKNOWN indication.
 */
package nl.calvino.networking.offers.utils

import java.time.LocalDate
import nl.calvino.external.IndicationType
import nl.calvino.external.PriceCalendar
import nl.calvino.external.PriceCalendarOption
import nl.calvino.external.PriceCalendarStatus

class PriceCalendarUtil {
    /**
     * An empty input list gives a calendar with no months.
     */
    fun createPriceCalendarInformation(fareCalendarList: List<PriceCalendar>): PriceCalendarInformation {
        val priceCalendarMonthsInformation = mutableListOf<PriceCalendarMonthInformation>()
        fareCalendarList.forEach { priceCalendar ->
            priceCalendarMonthsInformation.add(createPriceCalendarMonthInformation(priceCalendar))
        }
        return PriceCalendarInformation(priceCalendarMonthsInformation)
    }

    private fun createPriceCalendarMonthInformation(priceCalendar: PriceCalendar): PriceCalendarMonthInformation {
        val priceCalendarDaysInformation = mutableListOf<PriceCalendarDayInformation>()
        val date = priceCalendar.priceCalendarMonth.date
        priceCalendar.priceCalendarDays.forEach { priceCalendarDay ->
            priceCalendarDaysInformation.add(createPriceCalendarDayInformation(priceCalendarDay))
        }
        return PriceCalendarMonthInformation(
            date.toLocalDate(),
            priceCalendar.priceCalendarMonth.price?.displayValue,
            priceCalendar.priceCalendarMonth.indication,
            priceCalendarDaysInformation
        )
    }

    private fun createPriceCalendarDayInformation(fareCalendarOption: PriceCalendarOption): PriceCalendarDayInformation {
        // Only the BOOKABLE status makes a day bookable; every other status maps to false, and a
        // missing price becomes null.
        return PriceCalendarDayInformation(
            fareCalendarOption.date.toLocalDate(),
            fareCalendarOption.status == PriceCalendarStatus.BOOKABLE,
            fareCalendarOption.indication,
            fareCalendarOption.price?.displayValue
        )
    }

    fun getDefaultPriceCalendarInformation(): PriceCalendarInformation {
        val priceCalendarMonthsInformation = mutableListOf<PriceCalendarMonthInformation>()
        val currentDate = LocalDate.now()
        // The range 0..4 is inclusive, so five months are built: the current one and the next
        // four.
        for (x in 0..4){
            // plusMonths keeps the day where it can, e.g. 31 January plus one month gives the last
            // day of February.
            val newDate = currentDate.plusMonths(x.toLong())
            val days = getDefaultPriceDaysOfMonth(newDate)
            priceCalendarMonthsInformation.add(PriceCalendarMonthInformation(newDate, null, IndicationType.UNKNOWN, days))
        }
        return PriceCalendarInformation(priceCalendarMonthsInformation)
    }

    private fun getDefaultPriceDaysOfMonth(date: LocalDate): List<PriceCalendarDayInformation> {
        val startDate = date.withDayOfMonth(1)
        val endDate = date.withDayOfMonth(date.lengthOfMonth())

        val daysOfMonth = mutableListOf<PriceCalendarDayInformation>()
        var currentDate = startDate
        // Both ends are inclusive, so a 30-day month yields 30 entries.
        while (!currentDate.isAfter(endDate)) {
            daysOfMonth.add(PriceCalendarDayInformation(currentDate, true, IndicationType.UNKNOWN, null))
            currentDate = currentDate.plusDays(1)
        }

        return daysOfMonth
    }
}
