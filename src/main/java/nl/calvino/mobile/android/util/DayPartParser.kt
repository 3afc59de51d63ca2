package nl.calvino.mobile.android.util

import java.time.LocalDate
import java.util.Calendar
import nl.calvino.components.booker.offer.overview.DayPart

object DayPartParser {

    /**
     * Based on the current date time and the selected date, determines which part of the day applies.
     * The logic is as follows:
     *  - Current day is today AND current time is MORNING (00:00-11:59) -> MORNING (default)
     *  - Current day is today AND current time is AFTERNOON (12:00-17:59) -> AFTERNOON
     *  - Current day is today AND current time is EVENING (18:00-23:59) -> EVENING
     *  - Current day is not today -> MORNING (default)
     */
    fun getCurrentDayPart(currentDateTime: Calendar, selectedDate: LocalDate): DayPart {
        // Both day of year and year must match, so the same date in another year falls through to
        // MORNING. Both fields use the Calendar's own time zone.
        return if (selectedDate.dayOfYear == currentDateTime.get(Calendar.DAY_OF_YEAR)
            && selectedDate.year == currentDateTime.get(Calendar.YEAR)) {
            // HOUR_OF_DAY runs 0..23, so the else branch covers 18..23. For example, 14:30 today
            // gives AFTERNOON.
            val hour = currentDateTime.get(Calendar.HOUR_OF_DAY)
            when (hour) {
                in 0..11 -> DayPart.MORNING
                in 12..17 -> DayPart.AFTERNOON
                else -> DayPart.EVENING
            }
        } else {
            DayPart.MORNING
        }
    }
}
