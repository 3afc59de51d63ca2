/*
 * Names the two tabs of the booking details screen: trip details and tickets.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails;

public enum BookingTabEnum {
    TRIPDETAILS,
    TICKETS
}
