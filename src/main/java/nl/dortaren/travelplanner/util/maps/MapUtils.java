/*
 * Turns a list of coordinate pairs into map points, reading index 0 of each pair as latitude and
 * index 1 as longitude, and passes a null list through as null.
 */
package nl.dortaren.travelplanner.util.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    public static List<LatLng> convertCoordinatesToLatLng(final List<List<Double>> coordinates) {
        final List<LatLng> vervoermiddelRoute;
        if (coordinates != null) {
            vervoermiddelRoute = new ArrayList<>(coordinates.size());
            for (List<Double> point : coordinates) {
                // Each inner list needs at least two values; any values after the second are
                // ignored.
                LatLng latLng = new LatLng(point.get(0), point.get(1));
                vervoermiddelRoute.add(latLng);
            }
        } else {
            vervoermiddelRoute = null;
        }

        return vervoermiddelRoute;
    }

}
