/*
 * Wraps a list of booking-detail leg information as a single data value.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation

data class ConnectionOverviewInfo(
    val legs: List<BookingDetailLegInformation>
)
