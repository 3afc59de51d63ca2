/*
 * Drives the booking list screen by exposing current and past bookings, refresh progress, an error
 * dialog, an import toast, bottom sheet state and one-off navigation events as flows. A
 * finished-import event, passed at construction or through onNewIntent, starts a refresh and shows
 * the toast for two seconds. A refresh calls the use case on the IO dispatcher and turns any
 * failure into an error dialog, which the UI clears with onErrorMessageDisplayed. A card action
 * looks up its booking by key, and the use case returns an event that goes either to the bottom
 * sheet flow or to the navigation flow.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDialogData
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingNavigationEvent
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListBottomSheetUIState
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListCardAction
import nl.calvino.mobile.android.home.inappreview.InAppReviewUseCase
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import nl.calvino.mobile.android.util.DispatcherRegistry
import retrofit2.HttpException

class BookingListViewModel(
    private val bookingListUseCase: BookingListUseCase,
    private val inAppReviewUseCase: InAppReviewUseCase,
    closedImportBookingEvent: ImportBookingNavigationEvent.Close? = null,
) : ViewModel() {

    val isBookingListModifiedState: StateFlow<Boolean> =
        inAppReviewUseCase.isBookingsModifiedState
            .onStart {
                // The five-second delay runs each time the upstream starts, so subscribers see
                // false for at least that long. WhileSubscribed keeps the upstream alive for five
                // seconds after the last subscriber leaves, so a short gap does not restart the
                // delay.
                delay(5.seconds)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                false,
            )

    private val _refreshFlow = MutableStateFlow(false)
    private val _showErrorDialog = MutableStateFlow<NsiDialogData?>(null)
    /**
     * This flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _navigationEventFlow = MutableSharedFlow<BookingListNavigationEvent>()
    private val _showImportingBookingToast = MutableStateFlow(false)
    val showImportingBookingToast = _showImportingBookingToast.asStateFlow()
    private val _bottomSheetUIStateFlow =
        MutableStateFlow<BookingListBottomSheetUIState>(BookingListBottomSheetUIState.Hidden)
    val bottomSheetUIStateFlow = _bottomSheetUIStateFlow.asStateFlow()

    /**
     * Each read of this getter calls getBookingsFlow and stateIn again, building a new StateFlow
     * in viewModelScope. A collector should read it once and keep the result.
     */
    val currentBookingsFlow: StateFlow<List<BookingListItemModel>>
        get() =
            bookingListUseCase.getBookingsFlow(isPastBooking = false)
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                    initialValue = emptyList(),
                )

    val pastBookingsFlow: StateFlow<List<BookingListItemModel>>
        get() =
            bookingListUseCase.getBookingsFlow(isPastBooking = true)
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                    initialValue = emptyList(),
                )

    val refreshFlow: StateFlow<Boolean>
        get() = _refreshFlow

    val showErrorDialog: StateFlow<NsiDialogData?>
        get() = _showErrorDialog

    val navigationEventFlow: SharedFlow<BookingListNavigationEvent>
        get() = _navigationEventFlow

    init {
        // Handles an event that arrives with the screen's first creation; later events come
        // through onNewIntent.
        handleClosedImportedBooking(closedImportBookingEvent)
    }

    fun onNewIntent(closedImportBookingEvent: ImportBookingNavigationEvent.Close?) {
        handleClosedImportedBooking(closedImportBookingEvent)
    }

    private fun handleClosedImportedBooking(closedImportBookingEvent: ImportBookingNavigationEvent.Close?) {
        // A null event, or one with finishedImporting false, changes nothing.
        if (closedImportBookingEvent?.finishedImporting == true) {
            onBookingImported()
        }
    }

    private fun onBookingImported() {
        // The refresh runs in its own coroutine, so the toast does not wait for it.
        onRefresh()

        viewModelScope.launch {
            _showImportingBookingToast.value = true
            delay(2.seconds)
            _showImportingBookingToast.value = false
        }
    }

    fun onRefresh() {
        // Refreshing is set to true before the call and back to false after it, whether the call
        // succeeds or fails. On a failure, the error dialog is posted before refreshing goes
        // false.
        viewModelScope.launch(DispatcherRegistry.IO) {
            _refreshFlow.value = true

            bookingListUseCase.getRefreshBookings(refresh = true).onFailure {
                it.handleRefreshFailure()
            }

            _refreshFlow.value = false
        }
    }

    /**
     * A LoginManagerRequestFailedException is logged first. If it is also a
     * SecurityExceptionWrapper, it gets the security message; otherwise it gets the download
     * error. Every other throwable gets the download error without this log entry.
     */
    private fun Throwable.handleRefreshFailure() {
        when(this) {
            is LoginManagerRequestFailedException -> {
                InternationalApplication.logEntry("checkAccessToken failed in getBookings: $message")
                when (this) {
                    is SecurityExceptionWrapper -> postSecurityError()
                    else -> postError(this)
                }
            }

            else -> {
                postError(this)
            }
        }
    }

    private fun postSecurityError() =
        _showErrorDialog.update {
            NsiDialogData(
                text =
                    nl.calvino.components.R.string.security_exception_error_message,
            )
        }

    private fun postError(throwable: Throwable) {
        // Only an HTTP failure logs its status code, but every failure shows the same download
        // error text.
        if (throwable is HttpException) {
            InternationalApplication.logEntry("getBookings: received error from the server: ${throwable.code()}")
        }
        _showErrorDialog.update {
            NsiDialogData(text = nl.calvino.components.R.string.mytrips_download_error)
        }
    }

    fun onImportClicked() {
        navigateTo(BookingListNavigationEvent.NavigateToImportTicket)
    }

    private fun navigateTo(event: BookingListNavigationEvent) {
        viewModelScope.launch {
            _navigationEventFlow.emit(event)
        }
    }

    fun onActionPressed(
        bookingKey: String,
        bookingListCardAction: BookingListCardAction,
    ) {
        viewModelScope.launch {
            val booking = bookingListUseCase.getBookingWithBookingKey(bookingKey)

            // If no booking matches the key, the action ends without any UI change.
            booking ?: return@launch

            val bookingListEvent =
                bookingListUseCase.onBookingActionPressed(
                    booking,
                    bookingListCardAction,
                )
            // A null event from the use case also leaves the UI unchanged.
            bookingListEvent?.let { handleBookingAction(it) }
        }
    }

    private fun handleBookingAction(action: BookingListEvent) {
        when (action) {
            is BookingListEvent.UpdateBottomSheet ->
                updateBottomSheetUIState(action.sheetUiState)

            is BookingListEvent.NavigationEvent ->
                navigateTo(action.navigationEvent)
        }
    }

    fun closeInAppReview(hasRated: Boolean) {
        // Records the user's choice as either reviewed or not now.
        if (hasRated) {
            inAppReviewUseCase.markAsReviewed()
        } else {
            inAppReviewUseCase.markAsNotNow()
        }
    }

    /**
     * Resetting to null lets the UI show the next error and keeps a redelivered state from showing
     * the same dialog again.
     */
    fun onErrorMessageDisplayed() =
        _showErrorDialog.update { null }

    fun updateBottomSheetUIState(uiState: BookingListBottomSheetUIState) {
        _bottomSheetUIStateFlow.update { uiState }
    }
}
