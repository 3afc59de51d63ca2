/*
 * Exposes the bookings held by the shared BookingRepository to UI code. The repository is obtained
 * once from the application when the view model is built.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.api.models.booking.Booking

class BaseBookerPlannerViewModel(application: Application) : AndroidViewModel(application) {

    private val bookingRepository = BookingRepository.getInstance(application)

    fun getAllBookings(): List<Booking> {
        return bookingRepository.bookings
    }
}
