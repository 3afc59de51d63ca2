/*
 * Declares a class with no fields and an empty public constructor, so each instance carries only
 * its type.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails;

public class WriteExternalStorageEvent {

    public WriteExternalStorageEvent() { }

}
