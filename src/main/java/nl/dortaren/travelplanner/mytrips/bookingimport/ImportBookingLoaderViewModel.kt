/*
 * Imports a booking identified by a booking number and email and exposes loading state, error text
 * and success as LiveData for the UI to observe. importBooking checks its input, posts loading,
 * then on the IO dispatcher checks the access token and asks the repository to import, getting
 * back an HTTP status code that handleImportResponse routes. On 200 and 409 the bookings are
 * refreshed: 200 with a good refresh sets importSucceeded, while 409 with a good refresh shows a
 * duplicate message. Each handled outcome posts loading false before posting an error or success,
 * and all updates use postValue so they can come from a background thread.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.calvino.components.R
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ImportBookingLoaderViewModel(
    internal val bookingRepository: BookingRepository,
    private val loginManager: LoginManager
) : ViewModel() {

    /**
     * Private mutable holders are exposed read-only through the getters below; loading and success
     * start false, the error text starts unset.
     */
    private val loadingInProgressData = MutableLiveData(false)
    private val errorMessageData = MutableLiveData<String>()
    private val importSucceededData = MutableLiveData(false)

    val loadingInProgress: LiveData<Boolean> get() = loadingInProgressData
    val errorMessage: LiveData<String> get() = errorMessageData
    val importSucceeded: LiveData<Boolean> get() = importSucceededData

    /**
     * deviceId is only checked for presence; dnr and email are what reach the repository.
     */
    fun importBooking(deviceId: String?, dnr: String?, email: String?) {
        // A missing deviceId gives the generic import error with no status code.
        if (deviceId.isNullOrEmpty()) {
            LOGGER.error("DeviceId is empty! Importing booking failed")
            showErrorImporting()
            return
        }
        if (dnr.isNullOrEmpty() || email.isNullOrEmpty()) {
            stopLoading()
            setError(R.string.mytrips_importError_no_email_or_dnr)
            return
        }
        startLoading()
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // May throw LoginManagerRequestFailedException, caught below; its
                // SecurityExceptionWrapper subtype gets the security message, any other subtype
                // the generic import error.
                loginManager.checkAccessToken()
                runBlocking {
                    val result = bookingRepository.importBooking(dnr, email)
                    // A failed Result is logged and shown as the generic error; a successful one
                    // holds the HTTP status code of the import.
                    result.exceptionOrNull()?.also {
                        LOGGER.error("Import booking failed", it)
                        showErrorImporting()
                    } ?: run {
                        // getOrThrow cannot throw here because exceptionOrNull was already null.
                        handleImportResponse(result.getOrThrow())
                    }
                }
            } catch (exception: LoginManagerRequestFailedException) {
                when (exception) {
                    is SecurityExceptionWrapper -> showSecurityException()
                    else -> showErrorImporting()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleImportResponse(response: Int) {
        InternationalApplication.logEntry("handleImportResponse: $response")
        when (response) {
            HttpURLConnection.HTTP_OK -> handleResponseOk()
            HttpURLConnection.HTTP_NOT_FOUND -> handleResponseNotFound()
            HttpURLConnection.HTTP_CONFLICT -> handleResponseConflict()
            else -> showErrorImporting(response)
        }
    }

    private fun handleResponseOk() {
        runBlocking {
            // The import counts as succeeded only if this refresh also succeeds; otherwise the
            // retrieval error is shown.
            val result = bookingRepository.refreshBookings(true)
            if (result.exceptionOrNull() != null) {
                InternationalApplication.logEntry("getBookings failed")
                showErrorRetrievingBookings()
            } else {
                InternationalApplication.logEntry("getBookings succeeded")
                bookingsRetrieved()
            }
        }
    }

    private fun handleResponseNotFound() {
        InternationalApplication.logEntry("handleResponseNotFound, resetting cache")
        showErrorImporting(HttpURLConnection.HTTP_NOT_FOUND)
    }

    private fun handleResponseConflict() {
        InternationalApplication.logEntry("handleResponseConflict")
        // Bookings are refreshed even on conflict, and success here yields the duplicate message,
        // so importSucceeded stays false.
        runBlocking {
            val result = bookingRepository.refreshBookings(true)
            if (result.exceptionOrNull() != null) {
                InternationalApplication.logEntry("getBookings failed, already imported?")
                showErrorRetrievingBookings()
            } else {
                InternationalApplication.logEntry("getBookings succeeded after conflict")
                showErrorAlreadyImported()
            }
        }
    }

    private fun bookingsRetrieved() {
        stopLoading()
        importSucceededData.postValue(true)
    }

    private fun showErrorImporting(statusCode: Int? = null) {
        stopLoading()
        setError(R.string.mytrips_importError, statusCode)
    }

    private fun showErrorRetrievingBookings() {
        stopLoading()
        setError(R.string.mytrips_import_error_text)
    }

    private fun showErrorAlreadyImported() {
        stopLoading()
        setError(R.string.mytrips_importDuplicate)
    }

    private fun showSecurityException() {
        stopLoading()
        setError(R.string.security_exception_error_message)
    }

    /**
     * With statusCode 404 the text is the resource string, a space, a line break and "Foutcode:
     * 404"; with null only the resource string is posted.
     */
    private fun setError(@StringRes errorResId: Int, statusCode: Int? = null) {
        val text = getString(errorResId) + if (statusCode != null) {
            " \nFoutcode: $statusCode"
        } else {
            ""
        }
        errorMessageData.postValue(text)
    }

    private fun startLoading() {
        loadingInProgressData.postValue(true)
    }

    private fun stopLoading() {
        loadingInProgressData.postValue(false)
    }

    /**
     * Resolves strings through the application's resources, so no Activity context is held.
     */
    private fun getString(@StringRes stringId: Int): String =
        InternationalApplication.getApplication().resources.getString(stringId)

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(ImportBookingLoaderViewModel::class.java)
    }
}
