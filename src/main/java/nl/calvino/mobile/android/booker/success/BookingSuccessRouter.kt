/*
 * Declares the navigation callback from booking success to booking details.
 */
package nl.calvino.mobile.android.booker.success

import nl.calvino.mobile.api.models.booking.Booking

interface BookingSuccessRouter {
    fun openBookingDetail(booking: Booking)
}
