/*
 * Sealed set of navigation events whose one case, Close, is Parcelable and records whether
 * importing finished.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ImportBookingNavigationEvent {
    @Parcelize
    data class Close(val finishedImporting: Boolean) : Parcelable, ImportBookingNavigationEvent
}
