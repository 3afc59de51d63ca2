/*
 * Builds the booking detail screen's state from one booking key: the repository's booking and
 * booking-detail flows are combined and refreshed on an interval, then mapped into the booking UI
 * state. The same data also drives reminder information, which yields the journey id for the
 * journey subscription state. Most exposed state flows share upstream work through stateIn on
 * viewModelScope, stopping five seconds after the last subscriber leaves. User actions launch
 * coroutines that update tab, bottom sheet and error state, call the repository or subscription
 * manager, or send one-off navigation events through a channel.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.usabilla.sdk.ubform.Logger

import java.time.OffsetDateTime

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.SeenBookingDetailManager
import nl.dortaren.travelplanner.util.extensions.emitLastValueThenRunOnInterval
import nl.calvino.external.Booking
import nl.calvino.external.Calamity
import nl.calvino.external.JourneyProvenance
import nl.calvino.external.JourneySubscription
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionManager
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionSaveException
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionUIState
import nl.calvino.mobile.android.util.DispatcherRegistry

/**
 * Every flow below is tied to bookingKey, so each view model instance serves exactly one booking.
 */
class BookingDetailViewModel(
    private val bookingKey: String,
    internal val journeySubscriptionManager: JourneySubscriptionManager,
    private val bookingRepository: BookingRepository,
    internal val preferences: Preferences,
    private val seenBookingDetailManager: SeenBookingDetailManager,
) : ViewModel() {

    /**
     * Maps a subscription failure kind to the string resource the UI shows; NONE carries a null
     * resource, meaning no message is pending.
     */
    enum class JourneySubscriptionErrorMessage(@StringRes val resourceId: Int?) {
        DELETE(nl.calvino.components.R.string.subscription_delete_error),
        SAVE(nl.calvino.components.R.string.subscription_save_error),
        NONE(null)
    }

    /**
     * The timetable tab is selected until setTab is called.
     */
    private val _tabStateFlow = MutableStateFlow(BookingDetailTabEnum.TIMETABLE)
    val tabStateFlow: StateFlow<BookingDetailTabEnum> = _tabStateFlow

    internal val _bottomSheetUIStateFlow =
        MutableStateFlow<BookingDetailBottomSheetUIState>(BookingDetailBottomSheetUIState.Hidden)
    val bottomSheetUIStateFlow: StateFlow<BookingDetailBottomSheetUIState> =
        _bottomSheetUIStateFlow.asStateFlow()

    /**
     * A Channel() created without a capacity is a rendezvous channel, so send suspends until a
     * collector takes the event; receiveAsFlow hands each event to a single collector once, so
     * events are not replayed after a configuration change.
     */
    internal val _navigationEventFlow =
        Channel<BookingDetailNavigationEvent>()
    val navigationEventFlow: Flow<BookingDetailNavigationEvent> =
        _navigationEventFlow.receiveAsFlow()

    internal val bookingFlow: Flow<Booking?> = bookingRepository.getBooking(bookingKey)
    /**
     * The null initial value is also what the UI sees before the repository emits, so "not loaded
     * yet" and "no booking" look the same here.
     */
    val bookingStateFlow: StateFlow<Booking?> = bookingFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    private val bookingDetailFlow = bookingRepository.getBookingDetail(bookingKey)
    private val _isRefreshingState = MutableStateFlow(false)
    val isRefreshingStateFlow = _isRefreshingState.asStateFlow()

    /**
     * combine emits only after both the booking and its detail have produced a non-null value,
     * then again whenever either changes. emitLastValueThenRunOnInterval is given a 3 minute
     * interval and a block that refreshes the detail for the booking in the latest pair. flowOn
     * moves everything above it onto the IO dispatcher.
     */
    private val bookingDetailDataFlow: Flow<BookingDetailDataFactory> = bookingFlow
        .filterNotNull()
        .combine(bookingDetailFlow.filterNotNull(), ::bookingAndBookingDetail)
        .emitLastValueThenRunOnInterval(3.minutes) { (booking, _) ->
            bookingRepository.refreshBookingDetailForBooking(booking)
        }
        .flowOn(DispatcherRegistry.IO)
        .mapToPairMatchingTheUiStateType()

    /**
     * A getter, so every read builds a new chain; it is read once, by bookingUIStateFlow. onStart
     * emits loading before any data arrives, and catch handles failures from the mapping and
     * everything above it: the message is logged when present, then an error state is emitted.
     */
    private val bookingUIStateFlowSource: Flow<BookingDetailBookingUIState>
        get() = bookingDetailDataFlow
            .mapToValidOrNullBookingUIState(this)
            .catch { cause ->
                cause.message?.run {
                    // Logged through the Usabilla SDK logger with the exception message as
                    // receiver.
                    Logger.logError(this)
                }
                emitError(cause)
            }
            .onStart {
                emitLoading()
            }

    /**
     * Loading is also the initial value, so subscribers see loading until the source emits.
     */
    val bookingUIStateFlow: StateFlow<BookingDetailBookingUIState> = bookingUIStateFlowSource
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = BookingDetailBookingUIState.Loading
            )

    /** Last-seen value read once when the view model is created; later updates are not reflected here. */
    internal val initialSavedLastSeenValue: OffsetDateTime? =
        seenBookingDetailManager.getJourneyLastUpdateLastSeenByUser(bookingKey)

    /**
     * Built from the same detail data flow, so reminder information follows the same refresh cycle
     * as the booking UI state.
     */
    private val bookingDetailReminderInformationFlow: Flow<BookingDetailReminderInformation> =
        BookingDetailViewModelReminderFlow(bookingDetailDataFlow, this)

    /**
     * The handlers below read .value directly, which stays null until the journey id has been
     * produced, and under WhileSubscribed it only updates while something collects this flow, for
     * example through journeySubscriptionUIStateFlow.
     */
    private val journeyIdDescriptorFlow: StateFlow<JourneyIdDescriptor?> =
        BookingDetailViewModelJourneyIdFlow(bookingDetailReminderInformationFlow)
            .catch<JourneyIdDescriptor?> {
                Logger.logError("Error while trying to get JourneyIdDescriptor")
                journeyIdDescriptorCatch(it)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val _journeySubscriptionErrorMessageResourceFlow = MutableStateFlow(
        JourneySubscriptionErrorMessage.NONE
    )

    /**
     * combine waits until the subscription, the reminder information and the error message have
     * each emitted; the error flow starts at NONE, so in practice it waits for the other two.
     * flatMapLatest cancels the subscription flow of an older descriptor when a new one arrives.
     */
    private val journeySubscriptionFlow: Flow<JourneySubscriptionUIState>
        get() = combine(
            journeyIdDescriptorFlow
                .filterNotNull()
                .flatMapLatest { journeyIdDescriptor ->
                    flow { emitSubscription(this@BookingDetailViewModel, journeyIdDescriptor) }
                },
            bookingDetailReminderInformationFlow,
            _journeySubscriptionErrorMessageResourceFlow,
            ::combineJourneySubscription
        )
            .catch {
                Logger.logError("Error combining NS Mobile Journey Subscription")
                handleJourneySubscriptionError(it)
            }

    val journeySubscriptionUIStateFlow: StateFlow<JourneySubscriptionUIState> = journeySubscriptionFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = JourneySubscriptionUIState.Loading
        )

    /**
     * Does nothing when no push provenance is given. bookingStateFlow never completes, so the
     * collector lives until viewModelScope is cancelled, and each new booking value, including the
     * initial null, cancels the previous navigateToTroubleshoot run.
     */
    fun triggerNavigateToTroubleshoot(pushProvenance: JourneyProvenance?) {
        pushProvenance?.let {
            viewModelScope.launch {
                bookingStateFlow
                    .collectLatest {
                        this@BookingDetailViewModel.navigateToTroubleshoot(
                            it,
                            this@launch
                        )
                    }
            }
        }
    }

    /**
     * Setting the tab that is already selected emits nothing, because a StateFlow drops equal
     * values.
     */
    fun setTab(tabEnum: BookingDetailTabEnum) {
        viewModelScope.launch {
            _tabStateFlow.emit(tabEnum)
        }
    }

    /**
     * Uses the first emitted booking even when it is null, in which case nothing is refreshed;
     * onRefresh instead waits for a non-null booking.
     */
    fun refreshBookingDetail() {
        viewModelScope.launch {
            bookingFlow.firstOrNull()?.let {
                bookingRepository.refreshBookingDetailForBooking(it)
            }
        }
    }

    /**
     * Runs in a fixed order: wait for a non-null booking and delete it, then wait for a journey id
     * and delete its subscription, and only then navigate back.
     */
    fun onDelete() {
        viewModelScope.launch(DispatcherRegistry.IO) {
            val booking = bookingStateFlow.filterNotNull().first()
            bookingRepository.delete(booking)

            val journeyIdDescriptor = journeyIdDescriptorFlow.filterNotNull().first()
            journeySubscriptionManager.deleteSubscription(journeyIdDescriptor)

            _navigationEventFlow.send(BookingDetailNavigationEvent.NavigateBack)
        }
    }

    /**
     * Checked creates the subscription and unchecked deletes it; a failed result is turned into a
     * pending error message.
     */
    fun onJourneySubscriptionChange(checked: Boolean) {
        viewModelScope.launch {
            val journeyIdDescriptor = journeyIdDescriptorFlow.value

            if (journeyIdDescriptor == null) {
                Logger.logError("Failed to handle onJourneySubscriptionChange: JourneyIdDescriptor is null")
                return@launch
            }

            val subscriptionResult = if (checked) {
                journeySubscriptionManager.createSubscription(journeyIdDescriptor)
            } else {
                journeySubscriptionManager.deleteSubscription(journeyIdDescriptor)
            }

            subscriptionResult.onFailure { exception ->
                handleJourneySubscriptionSaveException(exception)
            }
        }
    }

    fun onJourneySubscriptionDetailsChange(
        monitoringEnabled: Boolean,
        readyToGoEnabled: Boolean,
        departureNotificationLeadTime: Int,
        transferNotificationLeadTime: Int,
        arrivalNotificationLeadTime: Int
    ) {
        viewModelScope.launch {
            val journeyIdDescriptor = journeyIdDescriptorFlow.value

            if (journeyIdDescriptor == null) {
                Logger.logError("Failed to handle onJourneySubscriptionDetailsChange: JourneyIdDescriptor is null")
                return@launch
            }

            // The constructor order differs from this method's parameters: readyToGoEnabled goes
            // in fifth, after the three lead times, followed by the fixed true and false.
            val newSubscription = JourneySubscription(
                monitoringEnabled,
                departureNotificationLeadTime,
                transferNotificationLeadTime,
                arrivalNotificationLeadTime,
                readyToGoEnabled,
                true,
                false
            )
            journeySubscriptionManager.saveSubscription(
                journeyIdDescriptor,
                newSubscription
            ).onFailure { exception ->
                handleJourneySubscriptionSaveException(exception)
            }
        }
    }

    /**
     * Called after the UI has shown the message. Resetting to NONE matters because update drops
     * equal values, so a second identical failure would not emit again while the old message is
     * still set.
     */
    fun onJourneySubscriptionErrorMessageDisplayed() {
        _journeySubscriptionErrorMessageResourceFlow.update {
            JourneySubscriptionErrorMessage.NONE
        }
    }

    /**
     * Only the two known save exceptions set a message; any other throwable leaves the current
     * message unchanged.
     */
    private fun handleJourneySubscriptionSaveException(exception: Throwable) {
        when (exception) {
            JourneySubscriptionSaveException.FailedToDelete -> {
                _journeySubscriptionErrorMessageResourceFlow.update {
                    JourneySubscriptionErrorMessage.DELETE
                }
            }

            JourneySubscriptionSaveException.FailedToSave -> {
                _journeySubscriptionErrorMessageResourceFlow.update {
                    JourneySubscriptionErrorMessage.SAVE
                }
            }
        }
    }

    fun onOpenCalamityDetail(calamity: Calamity) {
        viewModelScope.launch {
            _navigationEventFlow.send(BookingDetailNavigationEvent.NavigateToCalamityDetail(calamity))
        }
    }

    /**
     * One bottom sheet state is held at a time, so each show call replaces whichever sheet was
     * open.
     */
    fun onBottomSheetHide() {
        viewModelScope.launch {
            _bottomSheetUIStateFlow.update { BookingDetailBottomSheetUIState.Hidden }
        }
    }

    fun onBottomSheetShowTicket(ticket: BookingDetailTicketRowData) {
        viewModelScope.launch {
            _bottomSheetUIStateFlow.update { BookingDetailBottomSheetUIState.Ticket(ticket) }
        }
    }

    fun onBottomSheetShowSeatMap(ticket: BookingDetailTicketRowData) {
        viewModelScope.launch {
            _bottomSheetUIStateFlow.update { BookingDetailBottomSheetUIState.SeatMap(ticket) }
        }
    }

    /**
     * Waits for the first non-null booking; if the flow ends without one, the refreshing flag is
     * never set. The flag stays true for as long as the repository call suspends.
     */
    fun onRefresh() {
        viewModelScope.launch {
            val booking = bookingFlow.filterNotNull().firstOrNull() ?: return@launch
            _isRefreshingState.value = true
            bookingRepository.refreshBookingDetailForBooking(
                booking
            )
            _isRefreshingState.value = false
        }
    }

    fun onBottomSheetShowJourneySubscriptionEditor(data: JourneySubscriptionEditorData) {
        viewModelScope.launch {
            _bottomSheetUIStateFlow.update {
                BookingDetailBottomSheetUIState.JourneySubscriptionEditor(data)
            }
        }
    }

    fun onBack() {
        viewModelScope.launch {
            _navigationEventFlow.send(BookingDetailNavigationEvent.NavigateBack)
        }
    }

    /**
     * The chosen action type is handed to runTroubleshootAction inside a viewModelScope coroutine.
     */
    fun onTroubleshootButton(troubleshootNavigation: BookingDetailTroubleshootActionType) {
        viewModelScope.launch {
            runTroubleshootAction(troubleshootNavigation)
        }
    }

    /**
     * Marks the first emitted booking as seen, and skips when that value is null.
     * initialSavedLastSeenValue keeps the value read at creation.
     */
    fun onUserHasSeenBookingAlert() {
        viewModelScope.launch {
            bookingFlow.firstOrNull()?.let { booking ->
                seenBookingDetailManager.markJourneyAsSeenByUser(booking)
            }
        }
    }
}
