/*
 * Holds what the import form renders. The derived fields are computed once at construction from
 * the three constructor values, so every copy() recomputes them.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

data class ImportBookingUiState(
    val currentInput: String,
    val importBookingNavigationState: ImportBookingNavigationState,
    val isError: Boolean,
) {
    /**
     * Only the two input steps show a form body; loading, error and success get null.
     */
    val formBodyType: ImportBookingFormBodyType? = when (importBookingNavigationState) {
        ImportBookingNavigationState.EnterEmail -> ImportBookingFormBodyType.EMAIL
        ImportBookingNavigationState.EnterDnr -> ImportBookingFormBodyType.DNR
        else -> null
    }
    val nextButtonEnabled: Boolean = currentInput.isNotBlank()
    /**
     * Back appears only on the booking-code step, which returns to the email step.
     */
    val hasBackButton: Boolean = importBookingNavigationState == ImportBookingNavigationState.EnterDnr
    val hasCloseButton: Boolean = true
}
