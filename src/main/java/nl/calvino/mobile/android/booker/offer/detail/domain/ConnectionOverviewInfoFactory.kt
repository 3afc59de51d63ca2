/*
 * Builds a ConnectionOverviewInfo from external legs by passing them to BookingDetailTripFactory
 * and reading its leg information list; create is the only public entry point.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTripFactory
import nl.calvino.external.Leg

object ConnectionOverviewInfoFactory {

    fun create(legs: List<Leg>): ConnectionOverviewInfo {
        return ConnectionOverviewInfo(getListOfLegInformation(legs))
    }

    /**
     * The factory's list is cast to the leg information type without checking its elements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getListOfLegInformation(legs: List<Leg>)
            : List<BookingDetailLegInformation> =
            BookingDetailTripFactory(legs).bookingDetailLegInformationList as List<BookingDetailLegInformation>
}
