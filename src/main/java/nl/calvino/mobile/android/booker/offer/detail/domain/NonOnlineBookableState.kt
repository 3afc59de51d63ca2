/*
 * Sealed states for offers that cannot be booked online, each carrying a message; Info adds call
 * details.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

sealed class NonOnlineBookableState(val message: String) {
    class BookableByNsDomestic(message: String) : NonOnlineBookableState(message)
    class Info(
        message: String,
        val canCall: Boolean,
        val phoneNumber: String?
    ) :
        NonOnlineBookableState(message)
}
