/*
 * String constants for the booking status of a journey price, plus static predicates that group
 * the codes by what should be shown. Every predicate compares case-insensitively, so "Bookable"
 * and "bookable" match alike. A null code gives false, since equalsIgnoreCase(null) is false.
 * BOOKABLE and FAILURE match none of the predicates.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;

public class JourneyPriceCode implements Serializable {
    public final static String BOOKABLE = "bookable";
    public final static String NOT_BOOKABLE_PAST = "not-bookable-past";
    public final static String NOT_BOOKABLE_NO_PRICE = "not-bookable-no-price";
    public final static String NOT_BOOKABLE_REAL_TIME = "not-bookable-real-time";
    public final static String NOT_BOOKABLE_YET = "not-bookable-yet";
    public final static String NOT_BOOKABLE_DISTRIBUTOR = "not-bookable-distributor";
    public final static String NOT_BOOKABLE_TICKETPICKIP = "not-bookable-ticketpickup";
    public final static String NOT_BOOKABLE_NIGHTTRAIN = "not-bookable-nighttrain";
    public final static String NOT_BOOKABLE_ANYMORE = "not-bookable-any-more";
    public final static String FAILURE = "failure";

    public static boolean showHidePricesForCode(String code) {
        // Only the past code asks for prices to be hidden.
        return NOT_BOOKABLE_PAST.equalsIgnoreCase(code);
    }

    public static boolean showNoPricesFoundMessageForCode(String code) {
        // The no-price, real-time and distributor codes share one "no prices found" message.
        return NOT_BOOKABLE_NO_PRICE.equalsIgnoreCase(code) ||
                NOT_BOOKABLE_REAL_TIME.equalsIgnoreCase(code) ||
                NOT_BOOKABLE_DISTRIBUTOR.equalsIgnoreCase(code);
    }

    public static boolean showPriceNotYetAvailable(String code) {
        return NOT_BOOKABLE_YET.equalsIgnoreCase(code);
    }

    public static boolean showCallCustomerCare(String code) {
        // The ticket-pickup, night-train and no-longer-bookable codes each lead to the
        // customer-care prompt.
        return NOT_BOOKABLE_TICKETPICKIP.equalsIgnoreCase(code) ||
                NOT_BOOKABLE_NIGHTTRAIN.equalsIgnoreCase(code) ||
                NOT_BOOKABLE_ANYMORE.equalsIgnoreCase(code);
    }
}
