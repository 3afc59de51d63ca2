/*
 * Holds the saved trips from TripService as LiveData and refreshes their details. Construction
 * calls removeOldSavedTrips and then posts the date-sorted list. loadSavedTrips raises the loading
 * flag and fetches every saved trip concurrently through fetchSingleTripDetails. Each fetched trip
 * is written back by onTripRequestSuccess, and then the flag is cleared and the list reread.
 * updateTrips only rereads the stored list.
 */
package nl.dortaren.travelplanner.savedtrips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalServiceLegacy
import nl.dortaren.travelplanner.services.TripService
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.util.DispatcherRegistry
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SavedTripsViewModel(
    private val tripService: TripService,
    internal val preferences: Preferences,
    private val dispatcher: CoroutineDispatcher = DispatcherRegistry.IO,
) : ViewModel() {

    companion object {
        internal const val TAG: String = "SavedTripsViewModel"
    }

    /**
     * Starts as an empty list, so observers get a value before the list posted in init arrives.
     */
    private val _savedTrips = MutableLiveData<List<Trip>>(emptyList())
    val savedTrips: LiveData<List<Trip>>
        get() = _savedTrips

    private var _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    init {
        tripService.removeOldSavedTrips()
        _savedTrips.postValue(tripService.getSavedTripsSortedOnDate())
    }

    fun loadSavedTrips() {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val trips: List<Trip> = tripService.getSavedTripsSortedOnDate()

            // Refresh the details of every saved trip in parallel
            val tripRequests = List(trips.size) { trip: Int ->
                async(dispatcher) {
                    // Any exception for one trip is caught and logged here, so awaitAll does not
                    // fail and the other trips still get updated.
                    try {
                        onTripRequestSuccess(
                            TripResult(
                                originalTrip = trips[trip],
                                newTrip = fetchSingleTripDetails(trips[trip])
                            )
                        )
                    } catch (e: Exception) {
                        LogUtil.e(TAG, "Error fetching details for trip ${trips[trip].id}", e)
                    }
                }
            }

            // With no saved trips the request list is empty and this returns at once, so the
            // loading flag drops straight back to false.
            tripRequests.awaitAll()
            LogUtil.d(TAG, "Trip request completed with tripsize ${tripRequests.size}")
            _isLoading.postValue(false)
            // Assigned directly rather than posted, because this code runs in the launch on
            // viewModelScope, which dispatches on the main thread.
            _savedTrips.value = tripService.getSavedTripsSortedOnDate()
        }
    }

    fun updateTrips() {
        _savedTrips.postValue(tripService.getSavedTripsSortedOnDate())
    }

    internal data class TripResult(val originalTrip: Trip, val newTrip: Trip?)

    /**
     * Turns the callback-based RxJava getTrip call into a suspend call. A result resumes the
     * coroutine with that trip, and an error resumes it by throwing, which loadSavedTrips catches
     * per trip.
     */
    internal suspend fun fetchSingleTripDetails(trip: Trip): Trip {
        return withContext(dispatcher) {
            suspendCancellableCoroutine { continuation ->
                val subscription = InternationalServiceLegacy
                    .getTrip(trip.ctxRecon, null, preferences.languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { result -> continuation.resume(result) },
                        { error -> continuation.resumeWithException(error) },
                    )

                // If the waiting coroutine is cancelled, for example when viewModelScope is
                // cleared, the Rx subscription is dropped as well.
                continuation.invokeOnCancellation {
                    if (continuation.isCancelled) subscription.unsubscribe()
                }
            }
        }
    }

    /**
     * A null newTrip is skipped. Otherwise the fetched trip takes the saved trip's id and is
     * stored together with the original ctxRecon.
     */
    internal fun onTripRequestSuccess(result: TripResult) {
        result.newTrip?.apply {
            this.id = result.originalTrip.id
            tripService.updateTrip(this, result.originalTrip.ctxRecon)
        }
    }
}
