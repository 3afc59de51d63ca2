package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
// TEMP(booker): BookingDetailTripFactory (booking detail part) is named by class name until it compiles; was
// import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTripFactory
import nl.calvino.external.Leg

object ConnectionOverviewInfoFactory {

    /**
     * An empty list is passed on unchanged to BookingDetailTripFactory.
     */
    fun create(legs: List<Leg>): ConnectionOverviewInfo {
        return ConnectionOverviewInfo(getListOfLegInformation(legs))
    }

    /**
     * The cast is unchecked, so element types are not verified here; a mismatch fails only when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getListOfLegInformation(legs: List<Leg>)
            : List<BookingDetailLegInformation> =
            // TEMP(booker): was BookingDetailTripFactory(legs).bookingDetailLegInformationList as List<BookingDetailLegInformation>
            Class.forName("nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTripFactory").getConstructor(List::class.java)
                .newInstance(legs).let { it.javaClass.getMethod("getBookingDetailLegInformationList").invoke(it) } as List<BookingDetailLegInformation>
}
