/*
 * Models which bottom sheet the booking list shows: none (Hidden), or one of two sheets that each
 * carry the same advanced passenger information data.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import nl.calvino.external.AdvancedPassengerInformationInfo

sealed interface BookingListBottomSheetUIState {
    data object Hidden : BookingListBottomSheetUIState
    data class AdvancedPassengerInformationSteps(val advancedPassengerInformationInfo: AdvancedPassengerInformationInfo) :
        BookingListBottomSheetUIState
    data class AdvancedPassengerInformationDisclaimer(
        val advancedPassengerInformationInfo: AdvancedPassengerInformationInfo
    ) :
        BookingListBottomSheetUIState

}
