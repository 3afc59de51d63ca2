/*
 * Calamity detail sheet is either Hidden or Show, which holds the calamity it displays.
 */
package nl.calvino.bookinglist.ui.sheet

import nl.calvino.domain.model.FullBookingCalamity

interface BookingListCalamityDetailSheetUiState {
    data object Hidden : BookingListCalamityDetailSheetUiState
    data class Show(val fullBookingCalamity: FullBookingCalamity) : BookingListCalamityDetailSheetUiState
}
