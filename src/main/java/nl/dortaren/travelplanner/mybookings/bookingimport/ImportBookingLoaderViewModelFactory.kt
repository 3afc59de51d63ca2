/*
 * Supplies ImportBookingLoaderViewModel with the booking handler and login manager it needs, for
 * use with ViewModelProvider in ImportBookingLoaderActivity.
 */
package nl.dortaren.travelplanner.mybookings.bookingimport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.dortaren.travelplanner.mybookings.bookingdetails.ImportBookingLoaderViewModel
import nl.dortaren.travelplanner.mybookings.bookings.BookingHandler
import nl.calvino.mobile.android.networking.login.LoginManager

class ImportBookingLoaderViewModelFactory(
    private val bookingHandler: BookingHandler,
    private val loginManager: LoginManager
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; every call builds a new ImportBookingLoaderViewModel and casts
     * it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = ImportBookingLoaderViewModel(bookingHandler, loginManager)
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
