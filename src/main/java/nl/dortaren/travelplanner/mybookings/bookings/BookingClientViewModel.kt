/*
 * Downloads the bookings for this device through BookingDownloader, after first checking the login
 * access token, and exposes failures as observable state. A caller gets one instance per activity
 * from create and then calls getBookings. Each call resets both error signals. A failed request
 * sets showErrorData only when it was forced, while a security failure of the token check sets
 * securityExceptionObservable instead. loginManager, isLoadingData and inBackground come from
 * AbstractAccountViewModel.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.util.KeyValueStore
import nl.dortaren.travelplanner.util.SharedPreferencesKeyValueStore
import nl.calvino.mobile.android.booking.BookingDownloader
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.login.AbstractAccountViewModel
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import nl.calvino.mobile.android.data.LiveDataObservableDataFactory
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.mobile.clock.SystemClock
import nl.calvino.mobile.data.ObservableData
import nl.calvino.mobile.data.ObservableDataFactory
import nl.calvino.networking.bookings.BookingClient

class BookingClientViewModel(
    bookingClient: BookingClient,
    application: Application,
    loginManager: LoginManager,
    subscriptionStore: JourneySubscriptionStore,
    observableDataFactory: ObservableDataFactory,
    backgroundDispatcher: CoroutineDispatcher
) : AbstractAccountViewModel(application, loginManager, observableDataFactory, backgroundDispatcher) {

    /**
     * Built once per view model; it combines the shared BookingRepository instance with the
     * client, the subscription store and a SystemClock.
     */
    private val bookingDownloader =
        BookingDownloader(BookingRepository.getInstance(application), bookingClient, subscriptionStore, SystemClock())

    val showErrorData: ObservableData<Boolean> = observableDataFactory.createObservableData(false)

    /**
     * Kept private and exposed only as read-only LiveData, so values are posted only from
     * getBookings.
     */
    private val securityExceptionLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val securityExceptionObservable: LiveData<Boolean>
        get() = securityExceptionLiveData

    companion object {
        /**
         * Builds or reuses the view model scoped to the activity. It wires in a new BookingClient,
         * the shared login manager and subscription store, a LiveData-backed data factory tied to
         * the activity lifecycle, and Dispatchers.IO.
         */
        fun create(activity: AppCompatActivity): BookingClientViewModel {
            val bookingClient = BookingClient()
            val loginManager: LoginManager = AbstractAccountViewModel.getLoginManagerInstance(activity)
            val subscriptionStore: JourneySubscriptionStore = JourneySubscriptionStore.getInstance(activity)
            val bcViewModelFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val vm = BookingClientViewModel(
                        bookingClient,
                        activity.application,
                        loginManager,
                        subscriptionStore,
                        LiveDataObservableDataFactory(activity as LifecycleOwner),
                        Dispatchers.IO
                    )
                    @Suppress("UNCHECKED_CAST")
                    return vm as T
                }
            }

            return ViewModelProvider(activity, bcViewModelFactory).get(BookingClientViewModel::class.java)
        }
    }

    /**
     * Example: with force false a server error is logged but nothing is shown; with force true
     * showErrorData becomes true. A call made while isLoadingData is true returns without
     * resetting the error flags.
     */
    fun getBookings(force: Boolean) {
        // Skip when the bookings are already being requested.
        if (isLoadingData.value) return

        showErrorData.postValue(false)
        securityExceptionLiveData.postValue(false)
        val deviceId = getDeviceId()
        inBackground("getBookings") {
            try {
                // The token check runs before the download, so a rejected login stops the request;
                // a SecurityExceptionWrapper is told apart from other login failures below.
                loginManager.checkAccessToken()
                // Success needs no extra handling here; the error callback logs the server message
                // and goes through postError.
                bookingDownloader.getBookings(
                    deviceId,
                    force,
                    {},
                    {
                        InternationalApplication.logEntry("getBookings: received error from the server: $it")
                        postError(force)
                    }
                )
            } catch (e: LoginManagerRequestFailedException) {
                InternationalApplication.logEntry("checkAccessToken failed in getBookings: ${e.message}")
                if (e is SecurityExceptionWrapper) {
                    securityExceptionLiveData.postValue(true)
                } else {
                    postError(force)
                }
            }
        }
    }

    /**
     * Only forced requests raise the error flag; with force false this does nothing.
     */
    internal fun postError(force: Boolean) {
        if (force) {
            showErrorData.postValue(true)
        }
    }

    /**
     * Reads the stored device ID through a key-value store backed by the shared preferences.
     */
    private fun getDeviceId(): String {
        val sharedPreferences = Preferences.getSharedPreferences()
        val keyValueStore: KeyValueStore = SharedPreferencesKeyValueStore(sharedPreferences)
        return DeviceIdUtil(keyValueStore).getDeviceId()
    }

    // Runs the operation directly on the calling thread.
    override fun executeBackgroundOperation(label: String, operation: () -> Unit) {
        operation()
    }
}
