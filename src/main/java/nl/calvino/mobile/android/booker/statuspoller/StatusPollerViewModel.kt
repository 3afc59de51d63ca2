/*
 * Tracks a placed order until it settles. The constructor fetches the order status once. For any
 * state other than booked, booking-failed or payment-failed, it re-polls the order's poll path
 * every three seconds. Each result passes through handleOrderStatus, which either schedules
 * another poll, sends a one-time navigation to the success or payment-selection screen, or, for a
 * booked order, refreshes the user's bookings to find the matching journey. The screen shows
 * Loading, Loaded or Error through LiveData. The retry counters and the last orderStatus are
 * shared mutable state, and pollStatus depends on orderStatus being set by an earlier handled
 * result.
 */
package nl.calvino.mobile.android.booker.statuspoller

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.databind.ObjectMapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.components.R
import nl.calvino.external.Booking
import nl.calvino.external.OrderState
import nl.calvino.external.OrderStatus
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerErrorType
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.statuspoller.domain.StatusPollerNavigationState
import nl.calvino.mobile.android.booker.statuspoller.domain.StatusPollerUiState
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.android.booker.statuspoller.repository.StatusPollerRepository
import nl.calvino.mobile.android.booker.success.domain.BookerSuccess
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.mobile.io.AndroidObjectMapperFactory

class StatusPollerViewModel(
    private val orderStatusRequest: OrderStatusRequest,
    private val repository: StatusPollerRepository,
    private val bookingRepository: BookingRepository
) : ViewModel() {

    /**
     * Set only in handleOrderStatus. pollStatus reads its poll path, so polling can start only
     * after at least one successful status result.
     */
    private lateinit var orderStatus: OrderStatus
    /**
     * Incremented for each poll result that carries data, and reset by getStatus.
     */
    private var pollingRetryCounter = 0
    /**
     * Counts poll failures since the last getStatus. It is not reset by a successful poll, so
     * failures add up across the whole polling run.
     */
    private var unknownErrorRetryCounter = 0
    private val uiStateLiveData = MutableLiveData<StatusPollerUiState>()
    /**
     * Navigation goes through this observable, kept separate from the UI state, so screen changes
     * are not mixed with Loading, Loaded or Error values.
     */
    private val statusPollerNavigationState = SingleLiveEvent<StatusPollerNavigationState>()
    /**
     * Holds the title and message shown in Loaded. It starts as the defaults and is replaced with
     * the processing-documents texts once the order is booked.
     */
    private var statusPollerInfo: StatusPollerUiState.StatusPollerInfo = StatusPollerUiState.StatusPollerInfo()

    fun getUiStateObservable(): LiveData<StatusPollerUiState> {
        return uiStateLiveData
    }

    fun getStatusPollerNavigationObservable(): LiveData<StatusPollerNavigationState> {
        return statusPollerNavigationState
    }

    /**
     * Starting the fetch here means the screen's first observed value is already Loading.
     */
    init {
        getStatus()
    }

    /**
     * Public entry point, also called by init. Resetting both counters gives each fresh attempt
     * the full failure allowance.
     */
    fun getStatus() {
        pollingRetryCounter = 0
        unknownErrorRetryCounter = 0
        uiStateLiveData.value = StatusPollerUiState.Loading
        viewModelScope.launch {
            // A failure of this first fetch shows the error at once, without the retries that
            // polling gets. A success with null data leaves the screen on Loading.
            when (val result = repository.getStatus(orderStatusRequest)) {
                is GenericResult.Success -> {
                    result.data?.let { handleOrderStatus(it, false) }
                }
                is GenericResult.Failure -> {
                    handleUnknownError()
                }
            }
        }
    }

    private fun pollStatus() {
        uiStateLiveData.value = StatusPollerUiState.Loading
        viewModelScope.launch {
            // Uses the poll path taken from the most recent status, not the original request.
            when (val result = repository.pollOrder(orderStatus.orderPollPath)) {
                is GenericResult.Success -> {
                    result.data?.let { handleOrderStatus(it, true) }
                }
                is GenericResult.Failure -> {
                    // Poll failures go through the retry counter instead of straight to the error
                    // screen.
                    unknownError()
                }
            }
        }
    }

    /**
     * Central dispatcher for every status result. The isPolling flag only decides whether the poll
     * counter is bumped.
     */
    private fun handleOrderStatus(newState: OrderStatus, isPolling: Boolean) {
        if (isPolling) pollingRetryCounter++
        orderStatus = newState
        when (orderStatus.state) {
            OrderState.BOOKED -> {
                handleOrderStatus(orderStatus)
            }
            OrderState.BOOKING_FAILED -> {
                navigateToBookerSuccessWithState(orderStatus)
            }
            OrderState.PAYMENT_FAILED -> {
                handlePaymentFailedError()
            }
            else -> {
                handleOtherStates()
            }
        }
    }

    /**
     * Booked branch: shows the processing-documents message first, then refreshes bookings, which
     * ends in navigation or an import error.
     */
    private fun handleOrderStatus(orderStatus: OrderStatus) {
        statusPollerInfo = statusPollerInfo.copy(
            R.string.status_poller_processing_documents_title,
            R.string.status_poller_processing_documents_message
        )
        onLoadedViewStateChanged()
        loadBookings(orderStatus)
    }

    /**
     * Handle the states that should trigger a status poll again, after POLLING_RETRY_INTERVAL exceeded
     */
    private fun handleOtherStates() {
        // Shows the current info before waiting, so an intermediate state replaces the Loading set
        // by the previous fetch.
        onLoadedViewStateChanged()
        // Launched in viewModelScope, so the pending delay and the next poll are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(DispatcherRegistry.main) {
            delay(POLLING_RETRY_INTERVAL)
            pollStatus()
        }
    }

    /**
     * Changes the ui state to be loaded, the buttons and message can change depending on the data
     */
    private fun onLoadedViewStateChanged() {
        uiStateLiveData.value = StatusPollerUiState.Loaded(statusPollerInfo)
    }

    private fun loadBookings(orderStatus: OrderStatus) {
        viewModelScope.launch {
            // If the refresh result carries an exception, the import error screen is shown;
            // otherwise the returned list is matched against the order.
            bookingRepository.refreshBookingsAndReturnNew(true).let { result ->
                if (result.exceptionOrNull() == null) {
                    handleBookings(orderStatus, result.getOrThrow())
                } else {
                    createBookingError()
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleBookings(orderStatus: OrderStatus, bookings: List<Booking>) {
        // Matches on dnr only. No match means the booked order is not among the returned bookings,
        // so the import error is shown.
        val journeys = findBookingsByDnrId(bookings, orderStatus.dnr)

        if (journeys.isEmpty()) {
            createBookingError()
            return
        }

        // With several journeys for one dnr, the key of the earliest departure is passed on as the
        // starting booking.
        val startBooking = bookingKey(getFirstDepartureBooking(journeys))
        val data = BookerSuccess(
            dnr = orderStatus.dnr,
            email = orderStatus.email,
            orderState = orderStatus.state.name,
            bookingKey = startBooking
        )

        statusPollerNavigationState.value = StatusPollerNavigationState.NavigateToBookerSuccess(data)
    }

    private fun findBookingsByDnrId(bookings: List<Booking>, dnr: String) =
        bookings.filter { it.dnr == dnr }

    /**
     * The caller guarantees the list is non-empty. For departures [10:00, 08:00], sortedBy
     * ascending puts 08:00 first, so that booking is returned.
     */
    private fun getFirstDepartureBooking(bookings: List<Booking>): Booking {
        return if (bookings.size == 1) {
            bookings[0]
        } else {
            bookings.sortedBy { it.departure }[0]
        }
    }

    private fun createBookingError() {
        val bookingError = ErrorMessageInfo(
            title = R.string.status_poller_booking_not_imported_title,
            message = R.string.status_poller_booking_not_imported_message,
            firstButtonText = R.string.booker_close,
            errorType = BookerErrorType.BOOKING_IMPORT_ERROR,
            buttonFunctionType = ButtonFunctionType.BACK_TO_SEARCH
        )

        uiStateLiveData.value = StatusPollerUiState.Error(bookingError)
    }

    /**
     * A failed booking still goes to the success screen, carrying the state name so that screen
     * can tell the outcome, but with an empty booking key.
     */
    private fun navigateToBookerSuccessWithState(orderStatus: OrderStatus) {
        val data = BookerSuccess(
            dnr = orderStatus.dnr,
            email = orderStatus.email,
            orderState = orderStatus.state.name,
            bookingKey = ""
        )

        statusPollerNavigationState.value = StatusPollerNavigationState.NavigateToBookerSuccess(data)
    }

    private fun handlePaymentFailedError() {
        statusPollerNavigationState.value = StatusPollerNavigationState.NavigateToPaymentSelection
    }

    /**
     * Handles UnknownError to present an error to the user after a maximum amount of retries
     */
    private fun unknownError() {
        // Pre-increment: with a limit of 3, failures 1 to 3 re-poll at once without the interval
        // delay, and the 4th failure shows the error.
        if (++unknownErrorRetryCounter > UNKNOWN_ERROR_RETRY_COUNTER) {
            handleUnknownError()
        } else {
            pollStatus()
        }
    }

    /**
     * Reached either from a failed first fetch or after the poll retries are used up. It offers a
     * try-again button and a back-to-search button.
     */
    private fun handleUnknownError() {
        val unknownError = ErrorMessageInfo(
            title = R.string.booker_error_title,
            message = R.string.booker_error_server,
            firstButtonText = R.string.try_again,
            errorType = BookerErrorType.SERVER_ERROR,
            buttonFunctionType = ButtonFunctionType.TRY_AGAIN,
            secondaryButtonText = R.string.back_to_search
        )

        uiStateLiveData.value = StatusPollerUiState.Error(unknownError)
    }

    /**
     * POLLING_RETRY_INTERVAL is in milliseconds, since it is passed to delay.
     */
    companion object {
        // delay between two status polls
        private const val POLLING_RETRY_INTERVAL = 3000L

        /**
         * How many times the poll is retried in case of an error result.
         */
        private const val UNKNOWN_ERROR_RETRY_COUNTER = 3

        private val MAPPER: ObjectMapper = AndroidObjectMapperFactory.createBasicObjectMapper()
    }
}
