/*
 * Publishes the number of future bookings as UI state and relays bottom-menu navigation requests
 * as one-shot events. The count is mapped from the booking repository's flow. Navigation goes
 * through a channel, so each event reaches one collector once.
 */
package nl.dortaren.travelplanner.bottommenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.managers.BookingRepository

class BottomMenuViewModel(
    private val bookingRepository: BookingRepository,
) : ViewModel() {

    /**
     * Shared only while collected and kept alive 5 seconds after the last collector leaves. It
     * starts at 0 until the repository emits.
     */
    val bookingCountState: StateFlow<Int> = bookingCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * A default Channel has no buffer, so each send waits until a collector takes the event.
     */
    private val _navigationEventFlow = Channel<BottomNavigationEvent>()
    val navigationEventFlow: Flow<BottomNavigationEvent> = _navigationEventFlow.receiveAsFlow()

    fun navigateTo(state: BottomNavigationEvent) {
        viewModelScope.launch { _navigationEventFlow.send(state) }
    }

    /**
     * A null booking list counts as 0.
     */
    private fun bookingCount(): Flow<Int> = bookingRepository.getFutureBookings().map { it?.size ?: 0 }
}
