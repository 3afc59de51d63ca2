/*
 * Gives the UI two sources: bookings from the BookingRepository obtained through getInstance, and
 * unlinked booking details from a BookingDetailRepository created per view model. It can also
 * delete those unlinked details.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailRepository
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.api.models.booking.Booking

class BookingViewModel(application: Application) : AndroidViewModel(application) {
    private val bookingRepository: BookingRepository = BookingRepository.getInstance(application)
    private val bookingDetailRepository: BookingDetailRepository = BookingDetailRepository(application)

    /**
     * The getter reads through to the repository on every access; the view model caches nothing.
     */
    val allBookings: List<Booking>
        get() = bookingRepository.bookings

    /**
     * This LiveData is fetched from the detail repository on each access.
     */
    val allUnLinkedBookingDetails: LiveData<List<BookingDetailEntity>>
        get() = bookingDetailRepository.allUnlinkedBookings

    fun deleteAllUnlinkedBookings() {
        bookingDetailRepository.deleteUnlinkedBookings()
    }
}
