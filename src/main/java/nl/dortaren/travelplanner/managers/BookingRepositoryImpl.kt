package nl.dortaren.travelplanner.managers

import nl.calvino.external.Booking

/**
 * Example: dnr "ABC123" and id 7 give "ABC123-7".
 */
fun Booking.bookingKey(): String = "$dnr-$id"

@JvmName("bookingKeyOf")
fun bookingKey(booking: Booking): String = booking.bookingKey()
