/*
 * Lists which bottom sheet, if any, the booking detail screen shows; Hidden means no sheet, and
 * each other case carries the data its sheet needs.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionEditorData

sealed interface BookingDetailBottomSheetUIState {
    object Hidden : BookingDetailBottomSheetUIState
    data class Helpdesk(val dnr: String?) : BookingDetailBottomSheetUIState
    /**
     * Ticket and SeatMap carry the same row data type.
     */
    data class Ticket(val data: BookingDetailTicketRowData) : BookingDetailBottomSheetUIState
    data class SeatMap(val data: BookingDetailTicketRowData) : BookingDetailBottomSheetUIState
    data class JourneySubscriptionEditor(val data: JourneySubscriptionEditorData) : BookingDetailBottomSheetUIState
}
