/*
 * Builds ImportBookingLoaderViewModel for a ViewModelProvider from the given repository and login
 * manager; modelClass is ignored, so the unchecked cast holds only when
 * ImportBookingLoaderViewModel is requested.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.calvino.mobile.android.networking.login.LoginManager

class ImportBookingLoaderViewModelFactory(
    private val bookingRepository: BookingRepository,
    private val loginManager: LoginManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImportBookingLoaderViewModel(bookingRepository, loginManager) as T
    }
}
