/*
 * Holds the base path of the travel information endpoints and its external sub-path, which is
 * built by appending to that base.
 */
package nl.calvino.mobile.travelinformation;

public class TravelInformationServiceApi {
    public static final String TRAVEL_INFORMATION_CONTEXT_PATH = "/mobile/api/v1/travel-information/";
    public static final String TRAVEL_INFORMATION_CONTEXT_PATH_EXTERNAL = TRAVEL_INFORMATION_CONTEXT_PATH + "external/";
}
