/*
 * Narrows a travel advice in place to the trips whose planned departure lies strictly before a
 * given time, replacing its trip list with a new one.
 */
package nl.dortaren.travelplanner.util;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

/**
 * A helper utility for the {@link TravelAdvice} entity.
 *
 * @see TravelAdvice
 */
public class TravelAdviceUtil {

    public static void filterTripsBeforeDate(final TravelAdvice travelAdvice, final DateTime dateTime){
        List<Trip> tripsDepartingBefore = new ArrayList<>();
        if(travelAdvice != null && travelAdvice.getTrips()!=null){
            for(Trip trip : travelAdvice.getTrips()){
                // lt is strict, so a trip departing exactly at dateTime is dropped.
                if(trip.getPlannedDepartureDateTime().lt(dateTime)){
                    tripsDepartingBefore.add(trip);
                }
            }
        }
        // If the advice's trip list was null, it now gets an empty list.
        if (travelAdvice != null) {
            travelAdvice.setTrips(tripsDepartingBefore);
        }
    }

}
