/*
 * Fetches bookings through the injected downloader, using a device id rebuilt from shared
 * preferences on each call. It also imports one booking for a caller-supplied device id through a
 * client that the handler owns.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.content.Context

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.util.SharedPreferencesKeyValueStore
import nl.calvino.mobile.android.booking.BookingDownloader
import nl.calvino.networking.bookings.BookingClient

import retrofit2.Callback

class BookingHandler(private val bookingDownloader: BookingDownloader) {
    private val bookingClient = BookingClient()

    /**
     * This overload never forces a refresh, and its success and error callbacks do nothing.
     */
    fun getBookings() {
        getBookings(false, {}, {})
    }

    fun getBookings(force:Boolean, success: () -> Unit, error: () -> Unit) {
        val sharedPreferences = Preferences.getSharedPreferences()
        val store = SharedPreferencesKeyValueStore(sharedPreferences)
        val deviceId = DeviceIdUtil(store).deviceId
        // When the id is empty, the method returns before the downloader runs, so neither success
        // nor error is called.
        if (deviceId == "") {
            return // TODO: Fail gracefully
        }
        // The force flag is passed through unchanged, and the downloader's outcome is forwarded to
        // the caller's lambdas.
        bookingDownloader.getBookings(deviceId, force, { success() }, { error() })
    }

    fun importBookingForDevice(deviceId: String, dnr: String, email: String, bookingCallback:Callback<Void>) {
        // When the device id is empty, bookingCallback is never invoked.
        if (deviceId == "") {
            return // TODO: Fail gracefully
        }
        bookingClient.importBooking(deviceId, dnr, email, bookingCallback)


    }

    companion object {
        /**
         * Only the downloader is built from the context; the BookingClient is created by the
         * constructor.
         */
        fun create(context: Context) = BookingHandler(BookingDownloader.create(context))
    }
}
