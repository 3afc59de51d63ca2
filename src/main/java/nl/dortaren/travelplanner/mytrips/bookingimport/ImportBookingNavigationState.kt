/*
 * Models the booking import flow as a closed set of steps: email entry, booking-code entry,
 * loading, error and success. Each step maps to a fixed screen name string through an exhaustive
 * when.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

sealed interface ImportBookingNavigationState {
    object EnterEmail : ImportBookingNavigationState

    object EnterDnr : ImportBookingNavigationState

    object Loading : ImportBookingNavigationState

    /**
     * Error is the only step that carries data, and the view model always creates it with a null
     * message.
     */
    data class Error(val message: String? = null) : ImportBookingNavigationState

    object Success : ImportBookingNavigationState

    val screenName: String
        get() {
            return when (this) {
                EnterDnr -> "BookingImportScreen_DNR"
                EnterEmail -> "BookingImportScreen_Email"
                is Error -> "BookingImportScreen_Error"
                Loading -> "BookingImportScreen_Loading"
                Success -> "BookingImportScreen_Confirmation"
            }
        }

}
