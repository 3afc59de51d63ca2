/*
 * Pairs the calendar's load phase with the displayed month index.
 */
package nl.calvino.mobile.android.booker.pricecalendar

data class PriceCalendarUIState(val phase: PriceCalendarPhase, val monthIndex: Int)
