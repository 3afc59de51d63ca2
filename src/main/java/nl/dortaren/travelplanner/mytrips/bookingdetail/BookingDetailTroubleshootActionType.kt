/*
 * Declares three fixed action constants that carry no data or behaviour.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

enum class BookingDetailTroubleshootActionType {
    OPEN_HELPDESK,
    BACK_TO_BOOKING_DETAIL,
    OPEN_PLANNER
}
