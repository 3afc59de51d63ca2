/*
 * Holds the trip on screen and keeps it fresh. Trips enter _tripFlow in two ways: setTripParams
 * adds the first one, and each successful fetch in refreshTrip adds a newer copy. The flow replays
 * the latest trip to new collectors. The derived refresh flow feeds each latest trip back into
 * refreshTrip on an interval and is shared with the activity, so fetch results loop back through
 * _tripFlow.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalService
import nl.dortaren.travelplanner.util.extensions.emitLastValueThenRunOnInterval
import nl.calvino.mobile.android.util.RxSchedulerRegistry
import rx.functions.Action1
import kotlin.time.Duration.Companion.minutes

class TripDetailsActivityModel(private val internationalService: InternationalService, private val preferences: Preferences) : ViewModel() {

    private val _tripFlow = MutableSharedFlow<Trip>(replay = 1)

    // Re-fetches the latest trip every three minutes
    private val _tripRefreshFlow = _tripFlow.emitLastValueThenRunOnInterval(3.minutes) {
        refreshTrip(it)
    }
    /**
     * Sharing stays active for 5000 ms after the last collector leaves, for example across a
     * rotation, and replays one trip.
     */
    val tripRefreshFlow: SharedFlow<Trip> get() = _tripRefreshFlow.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 1)

    fun refreshTrip(trip: Trip) {
        // Fetches the trip by its ctxRecon in the user's language and delivers the result on the
        // main scheduler. A failure is only logged, so collectors keep the last trip they
        // received.
        internationalService.getTrip(trip.ctxRecon, null, preferences.languageCode).observeOn(RxSchedulerRegistry.getMain()).subscribe(
            {
                _tripFlow.tryEmit(it)
            },
            Action1 { e ->
                Log.e("TripDetailsActivityModel", "Refresh trip failed", e)
            })
    }

    fun setTripParams(trip: Trip) {
        viewModelScope.launch {
            // Emits inside viewModelScope.
            _tripFlow.tryEmit(trip)
        }
    }
}
