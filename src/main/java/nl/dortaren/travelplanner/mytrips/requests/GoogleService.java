/*
 * Turns a free-text address into coordinates with Android's Geocoder and returns them as an RxJava
 * Observable. getLatLng first checks that a geocoder backend is present. geocode defers the lookup
 * until subscription, asks for a single match, drops null or empty results and maps the first
 * Address to a LatLng.
 */
package nl.dortaren.travelplanner.mytrips.requests;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;

import rx.Observable;

public final class GoogleService {

    public static final String TAG = GoogleService.class.getSimpleName();

    public static Observable<LatLng> getLatLng(final String address) {
        if (Geocoder.isPresent()) {
            return geocode(address); // This is used to get the latitude and longitude
        }
        // Without a geocoder the Observable completes without emitting, so subscribers receive no
        // coordinates and no error.
        return Observable.empty();
    }

    private static Observable<LatLng> geocode(final String address) {
        return Observable.fromCallable(() -> {
            Geocoder coder = new Geocoder(InternationalApplication.getAppContext());
            // A maximum of 1 result is requested, so only the best match is ever turned into a
            // LatLng.
            return coder.getFromLocationName(address, 1);
        }).filter(results -> results != null && !results.isEmpty()).map((List<Address> results) -> {
            double longitude = results.get(0).getLongitude();
            double latitude = results.get(0).getLatitude();
            return new LatLng(latitude, longitude);
        });
    }
}
