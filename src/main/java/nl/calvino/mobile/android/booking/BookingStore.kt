/*
 * Suspending contract for saving a list of bookings and loading them back as a mutable list.
 */
package nl.calvino.mobile.android.booking

import nl.calvino.external.Booking

interface BookingStore {
    suspend fun saveSync(bookings: List<Booking>)
    suspend fun loadSync(): MutableList<Booking>
}
