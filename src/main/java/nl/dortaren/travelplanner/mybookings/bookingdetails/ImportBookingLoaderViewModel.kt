/*
 * Imports a booking by number and email for a device, and exposes progress, an error text and
 * success as LiveData for a screen to observe. importBooking checks the inputs, raises the loading
 * flag, then on an IO coroutine checks the access token and asks the repository to import. The
 * repository reports a status code to handleImportResponse. A 200 or a 409 refreshes bookings
 * through the shared BookingHandler before a result is posted. Each result helper clears the
 * loading flag and posts either success or a localized error string.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingimport.ImportBookingRepository
import nl.dortaren.travelplanner.mybookings.bookings.BookingHandler
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The same bookingHandler backs the repository's import and the bookings refresh after a 200 or
 * 409.
 */
class ImportBookingLoaderViewModel(
    private val bookingHandler: BookingHandler,
    private val loginManager: LoginManager
) : ViewModel() {
    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(ImportBookingLoaderViewModel::class.java)
    }

    private val loadingInProgressData = MutableLiveData(false)
    /**
     * Holds resolved text, not a resource id. It has no initial value, so observers receive
     * nothing until the first error.
     */
    private val errorMessageData = MutableLiveData<String>()
    private val importSucceededData = MutableLiveData(false)
    private val repository = ImportBookingRepository(bookingHandler)

    val loadingInProgress: LiveData<Boolean>
        get() = loadingInProgressData
    val errorMessage: LiveData<String>
        get() = errorMessageData
    val importSucceeded: LiveData<Boolean>
        get() = importSucceededData

    fun importBooking(deviceId: String, dnr: String?, email: String?) {
        // If either value is null, no request is made and the loading flag is never raised; only
        // the missing-input message is posted.
        if (dnr != null && email != null) {
            startLoading()
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The token is checked before importing. A LoginManagerRequestFailedException
                    // from here or from the import skips the status-code path and is handled by
                    // the catch below.
                    loginManager.checkAccessToken()
                    repository.importBookingForDevice(deviceId,
                        dnr,
                        email,
                        {
                            handleImportResponse(it)
                        }, {
                            // Failure callback from the repository: it is logged and gets the same
                            // generic message as an unrecognised status.
                            LOGGER.warn("Import booking error", it)
                            showErrorImporting()
                        })
                } catch (e: LoginManagerRequestFailedException) {
                    // The security wrapper gets its own message; any other login failure falls
                    // back to the generic import error.
                    if (e is SecurityExceptionWrapper) showSecurityException() else showErrorImporting()
                }
            }
        } else {
            setError(R.string.mybookings_importError_no_email_or_dnr)
        }
    }

    // Dispatches on the HTTP status code of the import request
    internal fun handleImportResponse(response: Int) {
        InternationalApplication.logEntry("handleImportResponse: $response")
        // For example, 409 refreshes bookings and then shows the duplicate message, while 500
        // reaches the else branch.
        when (response) {
            200 -> {
                handleResponseOk()
            }
            404 -> {
                handleResponseNotFound()
            }
            409 -> {
                handleResponseConflict()
            }
            else -> {
                showErrorImporting()
            }
        }
    }

    private fun handleResponseOk() {
        // Success is reported only once the refresh succeeds. If the refresh fails after a 200,
        // the user sees the retrieval error.
        bookingHandler.getBookings(
            true,
            {
                InternationalApplication.logEntry("getBookings succeeded")
                bookingsRetrieved()
            },
            {
                InternationalApplication.logEntry("getBookings failed")
                showErrorRetrievingBookings()
            }
        )
    }

    private fun handleResponseNotFound() {
        InternationalApplication.logEntry("handleResponseNotFound, resetting cache")
        showErrorImporting()
    }

    private fun handleResponseConflict() {
        InternationalApplication.logEntry("handleResponseConflict")
        // Even when this refresh succeeds, the result is the already-imported message, and
        // importSucceeded is not set.
        bookingHandler.getBookings(
            true,
            {
                InternationalApplication.logEntry("getBookings succeeded after conflict")
                showErrorAlreadyImported()
            },
            {
                InternationalApplication.logEntry("getBookings failed, already imported?")
                showErrorRetrievingBookings()
            }
        )
    }

    private fun bookingsRetrieved() {
        stopLoading()
        // Nothing in this class resets this back to false.
        importSucceededData.postValue(true)
    }

    private fun showErrorImporting() {
        stopLoading()
        setError(R.string.mybookings_importError)
    }

    private fun showErrorRetrievingBookings() {
        stopLoading()
        setError(R.string.bookings_import_error_text)
    }

    private fun showErrorAlreadyImported() {
        stopLoading()
        setError(R.string.mybookings_importDuplicate)
    }

    private fun showSecurityException() {
        stopLoading()
        setError(R.string.security_exception_error_message)
    }

    private fun setError(errorResId: Int) {
        errorMessageData.postValue(getString(errorResId))
    }

    private fun startLoading() {
        // postValue lets these helpers run from the IO coroutine. LiveData delivers the value on
        // the main thread, keeping only the latest of rapid posts.
        loadingInProgressData.postValue(true)
    }

    private fun stopLoading() {
        loadingInProgressData.postValue(false)
    }

    private fun getString(stringId: Int): String {
        // Resolved from application resources at the moment the error is posted.
        return InternationalApplication.getApplication().resources.getString(stringId)
    }
}
