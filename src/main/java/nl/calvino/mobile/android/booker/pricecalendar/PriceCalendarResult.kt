/*
 * Success carries the converted calendar, and Failure only tells whether retrying may help.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import nl.calvino.networking.offers.utils.PriceCalendarInformation

sealed interface PriceCalendarResult {
    data class Success(val information: PriceCalendarInformation): PriceCalendarResult
    data class Failure(val retryable: Boolean): PriceCalendarResult
}
