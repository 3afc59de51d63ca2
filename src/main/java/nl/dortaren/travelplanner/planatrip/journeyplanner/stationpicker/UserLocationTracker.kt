/*
 * Emits the user's location as a flow, first the provider's last known fix, if any, then a fresher
 * one. savedLocation lives in the tracker, so once one current-location request has succeeded,
 * later collections reuse that fix instead of asking the provider again.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class UserLocationTracker(private val locationClient: FusedLocationProviderClient) {
    private var savedLocation: Location? = null

    @SuppressLint("MissingPermission")
    fun locationUpdatesFlow(): Flow<Location?> =
        flow<Location?> {
            val location = locationClient.lastLocation.await()
            if (location != null) {
                emit(location)
            }

            savedLocation?.let {
                // We already received a location update but we don't want to request a super-fresh location
                emit(it)
                return@flow
            }
            // A new token source is made on each call and never cancelled here. A null answer
            // emits nothing and leaves savedLocation empty, so the next collection tries again.
            locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token).await()
                ?.let { newLocation ->
                    savedLocation = newLocation
                    emit(newLocation)
                }
        }.catch {
            // An exception from either await ends the flow with one null, after any locations
            // already emitted.
            emit(null)
        }
}
