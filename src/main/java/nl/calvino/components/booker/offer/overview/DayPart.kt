package nl.calvino.components.booker.offer.overview

import nl.calvino.components.R

/**
 * Part of the day, with the value used for it and the label shown for it
 */
enum class DayPart(val dayPart: String, val stringResource: Int) {
    MORNING("MORNING", R.string.farecalendar_morning),
    /**
     * The afternoon's value is MIDDAY, not the constant's name.
     */
    AFTERNOON("MIDDAY", R.string.farecalendar_afternoon),
    EVENING("EVENING", R.string.farecalendar_evening),
}
