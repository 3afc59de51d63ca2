/*
 * Returns the comparator for sorting trips, based on the saved connections sort-order preference.
 * The three comparators are shared static instances, so every call returns the same objects.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import java.util.Comparator;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public class ConnectionSortHelper {
    private static final ConnectionsPriceComparator priceComparator = new ConnectionsPriceComparator();
    private static final ConnectionsDateComparator dateComparator = new ConnectionsDateComparator();
    private static final ConnectionsDurationComparator durationComparator = new ConnectionsDurationComparator();

    public static Comparator<Trip> getComparator(){
        switch (TravelAdvicePreferences.getConnectionsSortOrder()){
            case PRICE: return priceComparator;
            case DURATION: return durationComparator;
            // The default label falls through to DATE, so any sort order other than PRICE or
            // DURATION sorts by date.
            default:
            case DATE: return dateComparator;
        }
    }

}
