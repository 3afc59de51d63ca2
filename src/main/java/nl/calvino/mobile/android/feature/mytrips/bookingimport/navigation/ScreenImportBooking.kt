/*
 * Serializable navigation route for the booking-import screen, with both arguments optional.
 */
package nl.calvino.mobile.android.feature.mytrips.bookingimport.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ScreenImportBooking(
    val email: String? = null,
    val dnr: String? = null,
)
