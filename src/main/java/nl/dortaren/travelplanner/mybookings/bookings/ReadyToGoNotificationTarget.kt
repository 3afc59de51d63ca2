/*
 * Turns a journey id into a notification destination that opens ReadyToGoWebActivity. create looks
 * up the matching booking and captures its ready-to-go link and destination code, and navigateTo
 * later passes them as intent extras.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.content.Context
import android.content.Intent
import nl.dortaren.travelplanner.savedtrips.notifications.NavigationTarget
import nl.calvino.mobile.android.booking.BookingRepository

class ReadyToGoNotificationTarget(
    private val destinationUrl: String,
    private val beneCode: String?
) : NavigationTarget {
    override fun navigateTo(context: Context) {
        val intent = Intent(context, ReadyToGoWebActivity::class.java)
        // NEW_TASK lets the activity start even when the given context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(DESTINATION_URL, destinationUrl)
        // When the code is null the extra is left out, and ReadyToGoWebActivity then reads it as
        // an empty string.
        if (beneCode != null) {
            intent.putExtra(BENECODE, beneCode)
        }
        context.startActivity(intent)
    }

    companion object {
        /**
         * These keys match the literal strings that ReadyToGoWebActivity reads, so changing one
         * means changing the other.
         */
        const val DESTINATION_URL = "intent:destinationUrl"
        const val BENECODE = "intent:beneCode"

        fun create(journeyId: String, bookingRepository: BookingRepository): ReadyToGoNotificationTarget? {
            // Only the first booking with that journey id is used. If there is none, null is
            // returned and no target exists.
            val booking = bookingRepository.getFirstBookingWithJourneyId(journeyId)
            return if (booking != null) {
                ReadyToGoNotificationTarget(
                    booking.readyToGoInformation,
                    booking.destination.beneCode
                )
            } else {
                null
            }
        }
    }
}
