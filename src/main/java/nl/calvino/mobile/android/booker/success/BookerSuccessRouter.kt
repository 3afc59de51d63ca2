/*
 * Navigation contract for the booking success flow; implementers decide how each destination opens
 * from plain arguments.
 */
package nl.calvino.mobile.android.booker.success

import nl.calvino.mobile.android.booker.success.domain.BookerSuccess

interface BookerSuccessRouter {
    fun openBookingDetail(booking: String)

    fun openPaymentSelection()

    fun openBookerSuccessPage(bookerSuccess: BookerSuccess)

    fun openBookerSearchScreen()
}
