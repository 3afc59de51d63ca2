/*
 * Selectable reminder lead times in minutes, in steps of five up to ninety, plus OFF at zero.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.notification

enum class BookingSchedulerTimeInterval(val minutes: Int) {
    FIVE_MIN(5),
    TEN_MIN(10),
    FIFTEEN_MIN(15),
    TWENTY_MIN(20),
    TWENTY_FIVE(25),
    THIRTY(30),
    THIRTY_FIVE(35),
    FORTY(40),
    FORTY_FIVE(45),
    FIFTY(50),
    FIFTY_FIVE(55),
    SIXTY(60),
    SIXTY_FIVE(65),
    SEVENTY(70),
    SEVENTY_FIVE(75),
    EIGHTY(80),
    EIGHTY_FIVE(85),
    NINETY(90),
    OFF(0);

    companion object {
        /**
         * Matches on minutes, and -1 also maps to OFF; any other unmatched value throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first { it.minutes == value || (value == -1 && it.minutes == 0) }
    }
}
