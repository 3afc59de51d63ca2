/*
 * Loading until data arrives, then Loaded with the data and whether a retryable error should be
 * shown.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import nl.calvino.networking.offers.utils.PriceCalendarInformation

sealed interface PriceCalendarPhase {
    object Loading : PriceCalendarPhase
    data class Loaded(val data: PriceCalendarInformation, val showErrorRetryable: Boolean = false) : PriceCalendarPhase
}
