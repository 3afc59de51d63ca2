/*
 * Returns a new list holding the same day entries in the same order; no entry is dropped or
 * changed.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import nl.calvino.networking.offers.utils.PriceCalendarDayInformation

object PriceCalendarHelper {
    fun filterMonth(priceCalendarDayInformationListParam: List<PriceCalendarDayInformation>): List<PriceCalendarDayInformation> {
        return priceCalendarDayInformationListParam.map {
            it
        }
    }
}
