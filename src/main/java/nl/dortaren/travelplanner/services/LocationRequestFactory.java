/*
 * Holds static builders for the location requests used in this package; the class cannot be
 * instantiated.
 */
package nl.dortaren.travelplanner.services;

import com.google.android.gms.location.LocationRequest;

final class LocationRequestFactory {

    private LocationRequestFactory() {
    }

    /**
     * A request for a single, high-accuracy location fix.
     */
    static LocationRequest oneTimeHighAccuracy() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1);
    }
}
