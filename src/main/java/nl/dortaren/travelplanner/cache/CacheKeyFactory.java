/*
 * Turns travel requests and identifiers into string keys for cache entries. The travel request key
 * is shaped like a URL query built from the fields that are set, while the other keys are fixed
 * strings or plain joins.
 */
package nl.dortaren.travelplanner.cache;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

/**
 * Transforms any object to a Key String
 */
public class CacheKeyFactory {

    public static String fromTravelRequest(final TravelRequest travelRequest){
        StringBuilder query = new StringBuilder();

        // With no origin set, the key starts with the next "&" part instead of "?".
        if (travelRequest.getFromLocation() != null) {
            query.append("?originUicCode=");
            query.append(travelRequest.getFromLocation().getUicCode());
        }
        if (travelRequest.getToLocation() != null) {
            query.append("&destinationUicCode=");
            query.append(travelRequest.getToLocation().getUicCode());
        }
        if (travelRequest.getViaLocation() != null) {
            query.append("&viaUicCode=");
            query.append(travelRequest.getViaLocation().getUicCode());
        }
        // The date4j pattern keeps the date and hour only, so departures at 14:05 and 14:50 on the
        // same day give the same key.
        query.append("&dateTime=").append(travelRequest.getTravelTime().format("YYYY-MM-DDThh"));
        // Always present, as either true or false, so departure and arrival searches never share a
        // key.
        query.append("&searchForArrival=").append(travelRequest.getDepartureArrival() == DepartureArrival.ARRIVAL);
        if (!travelRequest.isHighSpeedTrains()) {
            query.append("&excludeHighSpeedTrains=true");
        }

        if (travelRequest.isBicycleCarriageRequired()) {
            query.append("&bikeCarriageRequired=true");
        }
        // Zero extra time is left out, and 5 adds "&addChangeTime=5".
        if (travelRequest.getExtraTransferTime() != 0){
            query.append("&addChangeTime=").append(travelRequest.getExtraTransferTime());
        }
        return query.toString();
    }

    /**
     * Train "123" at station code "456" gives "123_456_" followed by the day, with its parts
     * joined by underscores.
     */
    public static String fromTrainComposition(String trainNumber, String uicCode, DateTime dateTime) {
        return trainNumber + "_" + uicCode + "_" + dateTime.format("YYYY_MM_DD");
    }

    public static String fromDisruptions() {
        return "DISRUPTIONS";
    }

    public static String fromInternationalDisruptions() {
        return "fromInternationalDisruptions";
    }

    public static String fromTrainDetails(String id) {
        return id;
    }
}
