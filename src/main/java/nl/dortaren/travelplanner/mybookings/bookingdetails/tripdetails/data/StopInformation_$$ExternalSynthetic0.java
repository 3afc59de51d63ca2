/*
 * Declares a public class with an empty body, so its only constructor is the default one.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data;

public class StopInformation_$$ExternalSynthetic0 {

}
