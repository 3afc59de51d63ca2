/*
 * Drives the price calendar screen for one origin-destination pair: it fetches calendar data from
 * the repository in viewModelScope and publishes each step as an immutable UI state through
 * LiveData. onStart must run first, since it seeds the state that later updates copy from and
 * resets the attempt counter. Failures and empty results both fall back to default calendar data
 * and track an error, while a day click emits navigation and records its month.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import nl.dortaren.travelplanner.util.datetime.toApiDate
import nl.calvino.mobile.android.booker.BookerNavigationState
import nl.calvino.mobile.android.tracker.EventTracker
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.offers.utils.PriceCalendarInformation
import nl.calvino.networking.offers.utils.PriceCalendarUtil

class PriceCalendarViewModel(
	private val originCode: String,
	private val destinationCode: String,
	month: Int,
	private val priceCalendarRepository: PriceCalendarRepository,
	private val eventTracker: EventTracker,
	private val priceCalendarUtil: PriceCalendarUtil
) : ViewModel() {

	private val uiStateData = MutableLiveData<PriceCalendarUIState>()
	val uiStateObservable: LiveData<PriceCalendarUIState> get() = uiStateData
	private val uiState get() = uiStateData.value!! // the uiState is set in onStart before loading starts

	private val navigationStateData = SingleLiveEvent<BookerNavigationState>()
	val navigationObservable: LiveData<BookerNavigationState> get() = navigationStateData

	/**
	 * Counts load calls since the last onStart and caps how often a retry is offered.
	 */
	private var attempts = 0

	var selectedMonth: Int = month
		private set

	fun onStart() {
		attempts = 0
		// Each start shows the first month, index 0.
		uiStateData.value = PriceCalendarUIState(PriceCalendarPhase.Loading, 0)
		loadPriceCalendarInfo()
	}

	fun onRetry() {
		uiStateData.value = uiStateData.value?.copy(phase = PriceCalendarPhase.Loading)
		loadPriceCalendarInfo()
	}

	fun onPriceCalendarClick(priceCalendarDayInformation: PriceCalendarDayInformation) {
		// Turns the 1-based month value into a zero-based index, so March (3) gives 2.
		selectedMonth = priceCalendarDayInformation.date.month.value - 1
		navigationStateData.value = BookerNavigationState.ToOfferOverview(priceCalendarDayInformation)

		val labeledPrice = originCode + "-" + destinationCode + "-" + priceCalendarDayInformation.date.toApiDate
		eventTracker.countEvent("PriceCalendar", labeledPrice)
	}

	fun onMonthChanged(monthIndex: Int, monthText: String) {
		// A repeated report of the same month is ignored, so the event counts only real changes.
		if (monthIndex != uiState.monthIndex) {
			uiStateData.value = uiState.copy(monthIndex = monthIndex)
			eventTracker.countEvent("FareCalendar", "SelectMonth", monthText)
		}
	}

	private fun loadPriceCalendarInfo() {
		// Incremented before launching, so the first load is attempt 1.
		attempts++
		viewModelScope.launch {
			when (val result = priceCalendarRepository.getPriceCalendar(originCode, destinationCode)) {
				is PriceCalendarResult.Failure -> { loadFailed(result.retryable) }
				is PriceCalendarResult.Success -> { loadSucceeded(result.information) }
			}
		}
	}

	private fun loadSucceeded(priceInfo: PriceCalendarInformation) {
		// An empty month list shows default data and is tracked as NO_PRICE rather than as a
		// failure.
		if (priceInfo.priceCalendarMonthInformation.isEmpty()) {
			val defaultPriceCalendarInformation = defaultPriceCalendarInformation
			uiStateData.value = uiState.copy(phase = PriceCalendarPhase.Loaded(defaultPriceCalendarInformation))
			trackError("NO_PRICE")
		}
		else {
			uiStateData.value = uiState.copy(phase = PriceCalendarPhase.Loaded(priceInfo))
		}
	}

	private fun loadFailed(retryable: Boolean) {
		val defaultPriceCalendarInformation = defaultPriceCalendarInformation
		// Retry is offered only for retryable failures below 3 attempts; after the third load, 3 <
		// 3 is false and the option is dropped.
		uiStateData.value = uiState.copy(phase = PriceCalendarPhase.Loaded(defaultPriceCalendarInformation, retryable && attempts < MAX_ATTEMPTS))
		trackError(if (retryable) "IO_EXCEPTION" else "HTTP_FAILED")
	}

	private fun trackError(type: String) {
		// Yields labels such as IO_EXCEPTION-origin-destination.
		val params = type + "-" + originCode + "-" + destinationCode
		eventTracker.countErrorEvent("PriceCalendar", params)
	}

	/**
	 * Fetched from the util on each access, not cached.
	 */
	private val defaultPriceCalendarInformation get() = priceCalendarUtil.getDefaultPriceCalendarInformation()

	private companion object {
		const val MAX_ATTEMPTS = 3
	}
}
