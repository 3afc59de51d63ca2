/*
 * Immutable data class of four strings with value equality, handed whole to openBookerSuccessPage.
 */
package nl.calvino.mobile.android.booker.success.domain

data class BookerSuccess(
    val dnr: String,
    val email: String,
    val orderState: String,
    val bookingKey: String
)
