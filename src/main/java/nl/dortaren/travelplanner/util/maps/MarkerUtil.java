/*
 * Draws one labelled marker per stop of a trip on a Google map: the origin of the first leg, the
 * destination of the last leg, and each transfer between consecutive legs. For each stop,
 * toonMarkers derives a pointing angle with MarkerHoekUtil and picks the matching MarkerEnum.
 * tekenMarker then inflates a layout, fills in the station name, planned times and delays, renders
 * it to a bitmap, and adds it as a map marker anchored by the enum's fractions. Every marker
 * position is also fed into a LatLngBounds builder, which setLatLngBoundsBuilder may replace, or
 * null out to skip, before toonMarkers runs.
 */
package nl.dortaren.travelplanner.util.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.LocationFormatter;
import nl.dortaren.travelplanner.util.maps.MarkerEnum.MarkerType;
import nl.calvino.utils.SuperAndroidQuery;

import static nl.dortaren.travelplanner.util.maps.MarkerEnum.MarkerType.OVERSTAP_STATION;
import static nl.dortaren.travelplanner.util.maps.MarkerEnum.MarkerType.START_STOP_TREINSTATION;

public class MarkerUtil {
    private static final String TAG = "MarkerUtil";

    /**
     * Collects every marker position so a caller can later fit the camera; when null, positions
     * are not collected.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    private final Trip trip;
    private GoogleMap googleMap;

    public MarkerUtil(Trip trip, GoogleMap googleMap) {
        this.trip = trip;
        this.googleMap = googleMap;
    }

    public void setLatLngBoundsBuilder(LatLngBounds.Builder builder) {
        this.builder = builder;
    }

    public void toonMarkers() {

        for (int i = 0; i < trip.getLegs().size(); i++) {
            // Legs are compared by identity. A single-leg trip matches both this branch and the
            // last-leg branch, so it gets a start marker and an end marker.
            if (trip.getFirstLeg() == trip.getLegs().get(i)) {
                LatLng startStop = trip.getFirstLeg().getOrigin().getLatLng();
                MarkerType markerType = START_STOP_TREINSTATION;
                // The start marker points along the bearing from the trip's origin toward the
                // first leg's destination.
                int vanHoek = (int) MarkerHoekUtil.bepaalHoek(null, startStop, trip.getFirstLeg().getDestination().getLatLng());

                MarkerEnum marker = MarkerEnum.getMarkerBijGegevenHoek(vanHoek);
                tekenMarker(startStop, marker, trip.getFirstLeg().getOrigin(), null, trip.getFirstLeg(), markerType);
            }

            if (trip.getLastLeg() == trip.getLegs().get(i)) {
                LatLng startStop = trip.getLastLeg().getOrigin().getLatLng();
                LatLng eindStop = trip.getLastLeg().getDestination().getLatLng();
                MarkerType markerType = START_STOP_TREINSTATION;
                // Passing the origin as startpunt and null as eindpunt makes the end marker point
                // from the destination back toward its own leg's origin.
                int vanHoek = (int) MarkerHoekUtil.bepaalHoek(startStop, eindStop, null);

                MarkerEnum marker = MarkerEnum.getMarkerBijGegevenHoek(vanHoek);
                tekenMarker(eindStop, marker, null, trip.getLastLeg().getDestination(), trip.getLastLeg(), markerType);
            }

            // Every leg after the first gets a transfer marker at its own origin. Reading leg i -
            // 1 relies on the first leg sitting at index 0.
            if (trip.getFirstLeg() != trip.getLegs().get(i)) {
                LatLng startStop = trip.getLegs().get(i - 1).getDestination().getLatLng();
                LatLng eindStop = trip.getLegs().get(i).getOrigin().getLatLng();
                MarkerType markerType = OVERSTAP_STATION;
                // The angle is the midpoint between the bearing back to the previous leg's
                // destination and the bearing on to this leg's destination. The int cast truncates
                // toward zero, so -179.6 becomes -179.
                int vanHoek = (int) MarkerHoekUtil.bepaalHoek(startStop, eindStop, trip.getLegs().get(i).getDestination().getLatLng());

                MarkerEnum marker = MarkerEnum.getMarkerBijGegevenHoek(vanHoek);
                tekenMarker(eindStop, marker, trip.getLegs().get(i).getOrigin(), trip.getLegs().get(i - 1).getDestination(),
                        trip.getLegs().get(i), markerType);
            }
        }


    }

    private void tekenMarker(LatLng locatie, MarkerEnum mEnum, final OriginDestination vertrekStop, final OriginDestination aankomstStop, final Leg leg, MarkerType markerType) {
        LayoutInflater inflater = (LayoutInflater) InternationalApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup marker = (ViewGroup) inflater.inflate(R.layout.spoorkaart_marker_dep, null);
        SuperAndroidQuery markerQuery = new SuperAndroidQuery(marker);

        if (vertrekStop != null) {
            // The name comes from the departure stop when there is one; otherwise it comes from
            // the arrival stop, with the requested to-location as the second argument.
            markerQuery.id(R.id.naam).text(LocationFormatter.getStationNameIfPresentCurrentLocationOtherwise(vertrekStop, TravelAdvicePreferences.getTravelRequest().getFromLocation()));
        } else {
            markerQuery.id(R.id.naam).text(LocationFormatter.getStationNameIfPresentCurrentLocationOtherwise(aankomstStop, TravelAdvicePreferences.getTravelRequest().getToLocation()));
        }

        // Start and transfer markers show a departure block; a delay is appended as "+" and the
        // minutes, for example "+3".
        if (vertrekStop != null) {
            markerQuery.id(R.id.vertrek).visible();
            markerQuery.id(R.id.vertrekTijd).text(vertrekStop.getPlannedDateTime().format("hh:mm"));

            if (leg.getDepartureDelayInMinutes().isPresent()) {
                markerQuery.id(R.id.vertrekVertraging).text("+" + leg.getDepartureDelayInMinutes().get());
            }
        }

        // End and transfer markers show an arrival block.
        if (aankomstStop != null) {
            markerQuery.id(R.id.aankomst).visible();
            markerQuery.id(R.id.aankomstTijd).text(aankomstStop.getPlannedDateTime().format("hh:mm"));

            // On a transfer marker the arrival belongs to the previous leg.
            Leg aankomstLeg = vertrekStop != null ? trip.getLegs().get(trip.getLegs().indexOf(leg) - 1) : leg;
            if (aankomstLeg.getArrivalDelayInMinutes().isPresent()) {
                markerQuery.id(R.id.aankomstVertraging).text("+" + aankomstLeg.getArrivalDelayInMinutes().get());
            }
        }

        // Only transfer markers carry both a departure and an arrival, and only they show this
        // separator.
        if (vertrekStop != null && aankomstStop != null) {
            markerQuery.id(R.id.streepje).visible();
        }

        marker.setBackgroundResource(mEnum.getDonkerResource());

        // Measuring with UNSPECIFIED lets the view take its natural size. The layout call is
        // needed so the drawing cache has bounds to render into, and the same width and height
        // then feed the anchor fractions.
        marker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int breedte = marker.getMeasuredWidth();
        int hoogte = marker.getMeasuredHeight();
        marker.layout(0, 0, breedte, hoogte);

        marker.setDrawingCacheEnabled(true);
        marker.buildDrawingCache();
        Bitmap markerBitmap = marker.getDrawingCache();

        // The position is added to the bounds before the marker is placed, so the builder covers
        // every drawn marker.
        if (builder != null) builder.include(locatie);
        googleMap.addMarker(new MarkerOptions().position(locatie).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                .anchor(mEnum.getAnchorX(breedte), mEnum.getAnchorY(hoogte)));
    }

}
