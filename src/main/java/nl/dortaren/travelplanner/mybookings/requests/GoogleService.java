/*
 * Turns a free-text address into map coordinates as an RxJava Observable, using the platform
 * Geocoder and keeping only its first match; when no geocoder backend exists or nothing matches,
 * the stream completes without emitting.
 */
package nl.dortaren.travelplanner.mybookings.requests;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;

import rx.Observable;

public final class GoogleService {

    public static final String TAG = "GoogleService";

    public static Observable<LatLng> getLatLng(String address) {
        return Geocoder.isPresent() ? geocode(address) : Observable.empty();
    }

    /**
     * Asks android geocoder service to translate address into {@link LatLng}
     */
    private static Observable<LatLng> geocode(String address) {
        // fromCallable delays the blocking lookup until subscription and runs it on the
        // subscribing thread; an exception it throws reaches subscribers as onError.
        return Observable.fromCallable(() -> {
            return new Geocoder(InternationalApplication
                    .getAppContext()).getFromLocationName(address, 1);
        }).filter(addresses -> addresses != null && !addresses.isEmpty()).map((List<Address> addresses) -> {
            double longitude = addresses.get(0).getLongitude();
            double latitude = addresses.get(0).getLatitude();
            // LatLng takes latitude first, the reverse of the order read above.
            return new LatLng(latitude, longitude);
        });
    }
}
