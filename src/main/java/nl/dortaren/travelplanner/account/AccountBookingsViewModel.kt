package nl.dortaren.travelplanner.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.networking.customer.CustomerClient
import kotlinx.coroutines.flow.Flow

class AccountBookingsViewModel(
    private val bookingRepository: BookingRepository,
    private val customerClient: CustomerClient,
    private val loginManager: LoginManager,
) : ViewModel() {

    fun getAllAccountBookings(): Flow<List<BookingDetailFull>> {
        return bookingRepository.getBookingDetailsFromAccount()
    }

    fun logout() {
        // Runs in its own scope, not viewModelScope: the account screen finishes right after
        // calling this, and clearing this ViewModel must not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // Account bookings are deleted before the refresh starts; both steps run in this order
            // in one coroutine.
            bookingRepository.deleteAllFromAccount()
            bookingRepository.refreshBookings(true)
        }
    }

    fun requestLoginRedirect(redirect: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            try {
                LogUtil.i(TAG, "Login redirect requested")
                // A null result means the callback is never called, and failures are only logged,
                // so the caller gets no answer in either case.
                customerClient.createLoginRedirect(redirect)?.let { redirect ->
                    callback(redirect)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "Failed to create login redirect", e)
            }
        }
    }

    fun checkAccountExists(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                LogUtil.i(TAG, "Checking if account exists")
                val accountExists = loginManager.checkAccountExists()
                LogUtil.i(TAG, "Account exists: $accountExists")
                callback(accountExists)
            } catch (e: Exception) {
                LogUtil.e(TAG, "Failed to check if account exists", e)
                // A request that could not be made is reported as an existing account, and a refused
                // one (such as not found) as "no account", so the caller always gets an answer.
                callback(e is LoginManagerRequestFailedException && e.cause != null)
            }

        }
    }

    companion object {
        private const val TAG = "AccountBookingsViewModel"
    }
}
