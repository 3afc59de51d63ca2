/*
 * Constant string identifiers for onboarding tracking; the class holds no state or logic.
 */
package nl.dortaren.travelplanner.util.onboarding;

public final class OnboardingTrackerIds {

    public static final String CALENDAR = "calendar";
    public static final String AGENDA = "use_calendar";
    public static final String SAVED_TRIPS_MENU = "saved_trips";

}
