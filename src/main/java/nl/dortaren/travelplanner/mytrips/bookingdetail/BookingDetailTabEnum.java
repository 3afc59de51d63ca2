/*
 * Identifies the two tab values, TIMETABLE and TICKETS.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail;

public enum BookingDetailTabEnum {
    TIMETABLE, TICKETS;
}
