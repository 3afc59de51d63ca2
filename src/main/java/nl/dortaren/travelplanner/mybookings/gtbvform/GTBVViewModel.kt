/*
 * Gives the form screen lookups of stored bookings by key, through the repository instance
 * obtained with the application.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.api.models.booking.Booking

class GTBVViewModel(application: Application) : AndroidViewModel(application) {

    private val bookingRepository = BookingRepository.getInstance(application)

    /**
     * The result is nullable, and the caller skips prefill when it is null.
     */
    fun getBooking(databaseKey: String): Booking? = bookingRepository.getBooking(databaseKey)

}
