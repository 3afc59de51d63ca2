/*
 * Runs the home screen: it holds the search form (stations, traveler and discount card counts,
 * date picker), builds the screen's UI state from upcoming bookings, calamity data and an
 * import-message flag, and sends one-off navigation events. Station changes go into
 * _searchTrajectFlow. Its collector copies them into _searchInfoStateFlow and then fetches the
 * discount card count again. Origin and destination edits are also written to the travel request
 * stored in TravelAdvicePreferences. observeStateFlow collects homeUiStateStateFlow for as long as
 * viewModelScope lives, so the combined upstream stays active even when no screen is collecting.
 */
package nl.calvino.mobile.android.home

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDialogData
import nl.dortaren.travelplanner.bookerPlannerBase.NsiFromToInfo
import nl.dortaren.travelplanner.bookerPlannerBase.NsiSearchInfo
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.mobile.android.home.booking.HomeBookingUseCase
import nl.calvino.mobile.android.home.calamity.HomeCalamityUseCase
import nl.calvino.mobile.android.home.discount.DiscountCardUseCase
import nl.calvino.mobile.android.home.inappreview.InAppReviewUseCase
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import nl.calvino.mobile.android.util.DispatcherRegistry

/**
 * Home view model; the optional stations only seed the initial search trajectory.
 */
class HomeViewModel(
    fromLocation: Station? = null,
    toLocation: Station? = null,
    private val localTravelerRepository: LocalTravelerRepository,
    internal val preferences: Preferences,
    internal val loginManager: LoginManager,
    internal val homeBookingUseCase: HomeBookingUseCase,
    private val discountCardUseCase: DiscountCardUseCase,
    private val inAppReviewUseCase: InAppReviewUseCase,
    private val homeCalamityUseCase: HomeCalamityUseCase,
) : ViewModel() {
    /**
     * No replay and no extra buffer: emit suspends until every current collector has received the
     * event, and an event emitted while nobody collects is lost.
     */
    private val _navigationEventFlow: MutableSharedFlow<HomeViewNavigationEvent> =
        MutableSharedFlow()
    val navigationEventFlow: SharedFlow<HomeViewNavigationEvent> =
        _navigationEventFlow.asSharedFlow()

    /**
     * The feature flags here and below are read once, when the view model is constructed.
     */
    val isHomeScreenDatePickerSupported: Boolean = (preferences.isFeatureSupported(
        Feature.HOME_SCREEN_DATE_PICKER
    ))

    val isTravelerDiscountCardSupported: Boolean = preferences.isFeatureSupported(
        Feature.ENABLE_TRAVELER_DISCOUNT_CARDS
    )

    val isCalamityFeatureSupported: Boolean = preferences.isFeatureSupported(
        Feature.CALAMITY_MESSAGE
    )

    /**
     * Holds the current origin and destination for the search. As a StateFlow it skips a value
     * equal to the current one, so setting the same pair does not start a new discount card fetch.
     */
    private val _searchTrajectFlow: MutableStateFlow<NsiFromToInfo> =
        MutableStateFlow(NsiFromToInfo(origin = fromLocation, destination = toLocation))
    /**
     * Seeded from the trajectory's initial value. After that, the collector in observeStateFlow
     * keeps its nsiFromToInfo in step.
     */
    private val _searchInfoStateFlow: MutableStateFlow<NsiSearchInfo> =
        MutableStateFlow(
            NsiSearchInfo(
                nsiFromToInfo = _searchTrajectFlow.value
            )
        )
    val searchInfoStateFlow: StateFlow<NsiSearchInfo> = _searchInfoStateFlow.asStateFlow()

    /**
     * Null means no dialog is shown.
     */
    private val _showErrorDialog: MutableStateFlow<NsiDialogData?> = MutableStateFlow(null)
    val showErrorDialog: StateFlow<NsiDialogData?> = _showErrorDialog.asStateFlow()

    /**
     * Starts false, and checkHomeImportMessage then sets it from preferences in a coroutine. Early
     * combined values can therefore see false before the stored flag is applied.
     */
    private val _canShowImportTicketMessage = MutableStateFlow(false)
    /**
     * Shows DefaultHomeUiState until getHomeUiState first emits. It would stop the upstream 5
     * seconds after the last subscriber leaves.
     */
    val homeUiStateStateFlow: StateFlow<HomeUiState> = getHomeUiState()
        .stateIn(
            scope = viewModelScope,
            initialValue = HomeUiState.DefaultHomeUiState(),
            started = SharingStarted.WhileSubscribed(5_000)
        )

    private val _showTestInAppReviewState = MutableStateFlow(false)
    /**
     * True when either the test flag or the use case asks for a review. onStart delays the first
     * combined value by five seconds each time the upstream starts, so the state stays false for
     * at least that long after subscription.
     */
    val showInAppReviewState: StateFlow<Boolean> = combine(
        _showTestInAppReviewState,
        inAppReviewUseCase.homeScreenInAppReview
    ) { showTestReview, showReview -> showTestReview || showReview }
        .onStart { delay(5.seconds) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val isTestInAppReview = preferences.isFeatureSupported(Feature.SHOW_TEST_IN_APP_REVIEW)
    val isTestUsabilla = preferences.isFeatureSupported(Feature.SHOW_USABILLA_FORM)

    init {
        observeStateFlow()
        checkHomeImportMessage()
    }

    /**
     * Starts two child coroutines that run until viewModelScope is cancelled.
     */
    private fun observeStateFlow() = viewModelScope.launch {
        launch {
            _searchTrajectFlow
                .collect { fromToInfo ->
                    with(fromToInfo) { Log.d("HomeVM", "On search collected origin = ${origin} destination = ${destination}") }
                    // collect handles values one at a time, so a new trajectory waits until the
                    // previous discount card fetch finishes. StateFlow conflation may skip
                    // intermediate trajectories.
                    searchInfoStateFlowChanged(fromToInfo)
                }
        }
        launch {
        	homeUiStateStateFlow
                .collect { uiState ->
                    if (uiState == HomeUiState.ImportBookingUiState) {
                        // Records that the import state was actually produced, so
                        // checkHomeImportMessage yields false on later launches.
                        preferences.hasShownHomeImportMessage = true
                    }
                }
        }
    }

    /**
     * Priority order: calamity, then bookings, then the import message. For example, a calamity
     * with zero bookings gives Default carrying the calamity. No calamity and two bookings gives
     * Default with the list. No calamity, no bookings and the flag true gives
     * ImportBookingUiState. Otherwise the result is Default with an empty list.
     */
    private fun getHomeUiState(): Flow<HomeUiState> =
        combine(
            homeBookingUseCase.getUpcomingJourneyInfoListFlow(),
            _canShowImportTicketMessage,
            homeCalamityUseCase.calamityFlow
        ) { upcomingBookings, canShowTicketMessage, calamity ->
            when {
                calamity != null -> {
                    HomeUiState.DefaultHomeUiState(
                        upcomingJourneyList = upcomingBookings,
                        calamity = calamity,
                    )
                }
                upcomingBookings.isNotEmpty() -> {
                    HomeUiState.DefaultHomeUiState(
                        upcomingJourneyList = upcomingBookings,
                    )
                }
                canShowTicketMessage -> HomeUiState.ImportBookingUiState
                else -> HomeUiState.DefaultHomeUiState(
                    upcomingJourneyList = upcomingBookings,
                )
            }
        }

    /**
     * refreshTravelers launches its own coroutine, so this outer launch returns at once.
     */
    fun refreshData() {
        viewModelScope.launch {
            refreshTravelers()
        }
    }

    private fun refreshTravelers() {
        viewModelScope.launch {
            // The discount card lookup uses the trajectory's current stations, not the copy held
            // in _searchInfoStateFlow.
            val travelerCount = localTravelerRepository.travelers.size
            val searchInfo = _searchTrajectFlow.value
            val discountCardCount = discountCardUseCase.fetchSelectedDiscountCards(searchInfo).size
            // Copies only the two counts, leaving the stations and date picker state as they are.
            _searchInfoStateFlow.update { it.copy(
                travelerCount = travelerCount,
                discountCardCount = discountCardCount,
            )
            }
        }
    }

    /**
     * Reads the persisted flag in a coroutine and turns it into the in-memory "can show" flag.
     */
    private fun checkHomeImportMessage() = viewModelScope.launch {
        val hasShownHomeImportMessage = preferences.hasShownHomeImportMessage
        _canShowImportTicketMessage.value = !hasShownHomeImportMessage
    }

    fun onCloseImportTicketMessage() {
        hideImportTicketMessage()
    }

    /**
     * Clears the in-memory flag so getHomeUiState falls through to Default, and persists it so the
     * message stays hidden after restart.
     */
    private fun hideImportTicketMessage() {
        _canShowImportTicketMessage.value = false
        preferences.hasShownHomeImportMessage = true
    }


    /**
     * Updates in two steps. The stations appear at once, and the card count follows after the
     * fetch. Each update re-reads the current value, so date picker changes made in between are
     * kept.
     */
    private suspend fun searchInfoStateFlowChanged(searchFromToInfo: NsiFromToInfo) {
        _searchInfoStateFlow.update {
            it.copy(
                nsiFromToInfo = searchFromToInfo,
            )
        }
        val selectedCards = discountCardUseCase.fetchSelectedDiscountCards(searchFromToInfo)
        _searchInfoStateFlow.update { current -> current.copy(
            discountCardCount = selectedCards.count()
        )}
    }

    /**
     * The navigation emit runs before the message is hidden, so the flag changes only after
     * collectors have received the event.
     */
    fun onImportTicket() {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToImportTicket)
            hideImportTicketMessage()
        }
    }

    fun onShowTicket(bookingKey: String) {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToTicket(bookingKey))
        }
    }

    fun onShowTimetable(bookingKey: String) {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToTimetable(bookingKey))
        }
    }

    fun onOrigin() {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToOrigin)
        }
    }

    fun onDestination() {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToDestination)
        }
    }

    /**
     * Navigates only when both stations are set; otherwise nothing happens. The date picker state
     * is not passed along.
     */
    fun onSearch() {
        val folding = _searchInfoStateFlow.value
        val origin = folding.nsiFromToInfo.origin
        val destination = folding.nsiFromToInfo.destination
        if (origin != null && destination != null) {
            viewModelScope.launch {
                _navigationEventFlow.emit(
                    HomeViewNavigationEvent.NavigateToBookerFlow(
                        origin,
                        destination
                    )
                )
            }
        }
    }

    /**
     * Toggles between the departure and arrival date picker modes.
     */
    fun onDepartureArrivalLabel() {
        _searchInfoStateFlow.update { folding ->
            folding.copy(
                nsiDatePickerInfo = folding.nsiDatePickerInfo.copy(
                    showDepartureDatePicker = !folding.nsiDatePickerInfo.showDepartureDatePicker
                )
            )
        }
    }

    /**
     * Keeps the existing time of day. For example, a stored 14:30 moved to a newly picked date
     * stays at 14:30. With no dateTime, the picked date at midnight is used.
     */
    fun onDateSelected(localDate: LocalDate) {
        _searchInfoStateFlow.update { folding ->
            val newDateTime = folding.nsiDatePickerInfo.dateTime?.toLocalTime()?.atDate(localDate)
                ?: localDate.atStartOfDay()
            val updatedNsiDatePickerInfo =
                folding.nsiDatePickerInfo.copy(dateTime = newDateTime)
            folding.copy(
                nsiDatePickerInfo = updatedNsiDatePickerInfo
            )
        }
    }

    /**
     * Replaces the date and time with the device's current local date and time.
     */
    fun onResetDateTimeNow() {
        _searchInfoStateFlow.update { folding ->
            val updatedNsiDatePickerInfo = folding.nsiDatePickerInfo.copy(
                dateTime = LocalDateTime.now()
            )
            folding.copy(
                nsiDatePickerInfo = updatedNsiDatePickerInfo
            )
        }
    }

    fun onTimeSelected(localTime: LocalTime) {
        _searchInfoStateFlow.update {
            with(it) {
                // The time changes only when a dateTime already exists. With none, dateTime stays
                // null and the picked time is not stored.
                val newDateTime = nsiDatePickerInfo.dateTime?.toLocalDate()?.atTime(localTime)
                val newDateTimeInfo = nsiDatePickerInfo.copy(dateTime = newDateTime)
                copy(nsiDatePickerInfo = newDateTimeInfo)
            }
        }
    }

    /**
     * A null argument means "leave unchanged", so this path cannot clear a station. The stored
     * travel request is written first, then the trajectory flow, which starts the collector in
     * observeStateFlow.
     */
    private fun updateTravel(fromLocation: Station? = null, toLocation: Station? = null) {
        val travelRequest = TravelAdvicePreferences.getTravelRequest()
        if (fromLocation != null) {
            travelRequest.setFromLocation(fromLocation)
        }
        if (toLocation != null) {
            travelRequest.setToLocation(toLocation)
        }
        TravelAdvicePreferences.setTravelRequest(travelRequest)
        _searchTrajectFlow.update {
            // For example, onOriginChanged(A) with current origin B and destination C gives origin
            // A and destination C.
            with(it) { copy(origin=fromLocation ?: origin, destination=toLocation ?: destination) }
        }
    }

    fun onOriginChanged(fromLocation: Station?) {
        updateTravel(fromLocation=fromLocation)
    }

    fun onDestinationChanged(toLocation: Station?) {
        updateTravel(toLocation=toLocation)
    }

    fun onTravelers() {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToTravelers)
        }
    }

    /**
     * Swaps the stations held in the stored travel request, not those in _searchTrajectFlow. Null
     * stations are swapped too, because the setters receive the values directly.
     */
    fun onSwitchFromTo() {
        with(TravelAdvicePreferences.getTravelRequest()) {
            val from = toLocation
            val to = fromLocation
            setFromLocation(from)
            setToLocation(to)
            TravelAdvicePreferences.setTravelRequest(this)
            _searchTrajectFlow.update { it.copy(origin = from, destination = to) }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the refresh.
     */
    fun refreshBookingDetails(): Job {
        return viewModelScope.launch {
            homeBookingUseCase.refreshBookingDetails()
        }
    }

    /**
     * The access token is checked before bookings are refreshed, both on the IO dispatcher. Every
     * Throwable is caught, and only SecurityExceptionWrapper produces a dialog.
     */
    fun refreshBookings(force: Boolean) {
        viewModelScope.launch {
            try {
                withContext(DispatcherRegistry.IO) {
                    loginManager.checkAccessToken()
                    homeBookingUseCase.refreshBookings(force)
                }
            } catch (exception: Throwable) {
                if (exception is SecurityExceptionWrapper) {
                    postSecurityError()
                }
            }
        }
    }

    /**
     * Replaces any dialog already pending with the security error text.
     */
    private fun postSecurityError() {
        _showErrorDialog.update { _ ->
            NsiDialogData(
                text = nl.calvino.components.R.string.security_exception_error_message
            )
        }
    }

    /**
     * When the test review is showing, closing only hides it and records nothing. Otherwise the
     * answer is reported to the use case.
     */
    fun closeInAppReview(hasRated: Boolean) {
        if (_showTestInAppReviewState.value) {
            _showTestInAppReviewState.update { _ ->
                false
            }
        } else {
            if (hasRated) {
                inAppReviewUseCase.markAsReviewed()
            } else {
                inAppReviewUseCase.markAsNotNow()
            }
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so setting true again would not re-show
     * the review. The state is dropped to false and set back to true 100 ms later, on the current
     * looper or the main looper.
     */
    fun startTestInAppReview() {
        if (_showTestInAppReviewState.value) {
            _showTestInAppReviewState.update { false }
            // Show the test review again after a short delay
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                _showTestInAppReviewState.update { true }
            }, 100)
        } else {
            _showTestInAppReviewState.update { true }
        }
    }

    fun startUsabillaForm() {
        viewModelScope.launch {
            _navigationEventFlow.emit(HomeViewNavigationEvent.NavigateToUsabillaForm)
        }
    }

    /**
     * Clears the dialog state once the screen has shown the error, so it is not shown again.
     */
    fun onErrorMessageDisplayed() {
        _showErrorDialog.update { _ -> null }
    }
}
