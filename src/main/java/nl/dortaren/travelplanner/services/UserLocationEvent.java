package nl.dortaren.travelplanner.services;

import android.location.Location;

/**
 * Posted once by {@link UserLocationService} with the user's location, or with null when none
 * was found in time.
 */
public class UserLocationEvent {
    private final Location location;

    public UserLocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
