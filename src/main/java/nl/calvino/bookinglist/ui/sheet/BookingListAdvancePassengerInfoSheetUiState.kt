/*
 * States of the advance passenger info sheet: Hidden, or one of three views that each carry the
 * payload they render.
 */
package nl.calvino.bookinglist.ui.sheet

import nl.calvino.external.APInfoV1
import nl.calvino.external.APInfoV2

interface BookingListAdvancePassengerInfoSheetUiState {
    data object Hidden : BookingListAdvancePassengerInfoSheetUiState
    /**
     * The passengers view takes APInfoV2, while both legacy views take APInfoV1.
     */
    data class AdvancePassengerInformationPassengers(val apInfoV2: APInfoV2) : BookingListAdvancePassengerInfoSheetUiState
    data class AdvancePassengerInformationStepsLegacy(val apInfoV1: APInfoV1) : BookingListAdvancePassengerInfoSheetUiState
    data class AdvancePassengerInformationDisclaimerLegacy(val apInfoV1: APInfoV1) : BookingListAdvancePassengerInfoSheetUiState
}
