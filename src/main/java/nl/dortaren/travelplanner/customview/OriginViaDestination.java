/*
 * Fills a layout with a trip's origin name, an optional via station and the destination name,
 * along with the departure and arrival tracks. The single public entry point, update, runs four
 * steps in order: departure, via, arrival, then cancellation colouring. The via step also resizes
 * the connecting line and the station column, because showing a via row makes the block taller.
 * Station names come from the trip's first and last legs, unless an end is an address and a travel
 * request is given. In that case the request's own location name is used.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.utils.ViewExtensionKt;

/**
 * The view to show the origin, via and destination of a trip
 */
public class OriginViaDestination extends FrameLayout {
    private View visualConnectionHolder;
    private View stationHolder;
    private int heightWithoutVia;
    /**
     * Layout heights in pixels, converted from 63 dp and 88 dp. In each case the stop divider is
     * 30 dp shorter than its holder (33 and 58 dp).
     */
    private int heightWithVia;
    private int stopDividerHeightWithoutVia;
    private int stopDividerHeightWithVia;
    private View stopDividerView;

    public OriginViaDestination(Context context) {
        super(context);
        initLayout(context);
        // The holders are looked up after initLayout because they only exist once the layout has
        // been inflated into this view.
        visualConnectionHolder = findViewById(R.id.visualConnectionHolder);
        stationHolder = findViewById(R.id.stationsHolder);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.origin_via_destination, this);
        // The design preview skips these conversions and the divider lookup, so the height fields
        // stay 0 and stopDividerView stays null there.
        if(!isInEditMode()){
            heightWithoutVia = ScreenDensityUtil.convertToPixels(63);
            heightWithVia = ScreenDensityUtil.convertToPixels(88);
            stopDividerHeightWithVia = ScreenDensityUtil.convertToPixels(58);
            stopDividerHeightWithoutVia = ScreenDensityUtil.convertToPixels(33);
            stopDividerView = findViewById(R.id.stopDivider);

        }
    }

    public OriginViaDestination(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        visualConnectionHolder = findViewById(R.id.visualConnectionHolder);
        stationHolder = findViewById(R.id.stationsHolder);
    }


    /**
     * The colouring step must run last. Both name steps reset the track text to blueDark, so
     * running it last lets the cancelled colour on the tracks win. If the travelRequest is null,
     * the via row is hidden and the names come from the trip only.
     */
    public void update(TravelRequest travelRequest, Trip trip) {
        updateDepartureName(travelRequest, trip);
        updateViaName(travelRequest, trip);
        updateArrivalName(travelRequest, trip);
        setCancelledColorIfTripIsCancelled(trip);
    }

    private void setCancelledColorIfTripIsCancelled(Trip trip) {
        // Any cancelled leg marks the whole block. Only this branch recolours the track texts,
        // because the name updates have already set them to blueDark.
        if(trip.hasCancelledLeg()){
            ((TrackView)findViewById(R.id.departureTrack)).setTextColor(getColor(nl.calvino.components.R.color.cancelled));
            ((TrackView)findViewById(R.id.arrivalTrack)).setTextColor(getColor(nl.calvino.components.R.color.cancelled));
            ((StopView)findViewById(R.id.originStop)).setColor(getColor(nl.calvino.components.R.color.cancelled));
            ((View)findViewById(R.id.viaDivider)).setBackgroundColor(getColor(nl.calvino.components.R.color.cancelled));
            ((StopDividerView)findViewById(R.id.stopDivider)).setColor(getColor(nl.calvino.components.R.color.cancelled));
            ((StopView)findViewById(R.id.destinationStop)).setColor(getColor(nl.calvino.components.R.color.cancelled));
        } else {
            ((StopView)findViewById(R.id.originStop)).setColor(getColor(nl.calvino.components.R.color.blueDark));
            ((View)findViewById(R.id.viaDivider)).setBackgroundColor(getColor(nl.calvino.components.R.color.blueDark));
            ((StopDividerView)findViewById(R.id.stopDivider)).setColor(getColor(nl.calvino.components.R.color.blueDark));
            ((StopView)findViewById(R.id.destinationStop)).setColor(getColor(nl.calvino.components.R.color.blueDark));
        }
    }

    private void updateDepartureName(TravelRequest travelRequest, Trip trip) {
        TextViewExtended departureNameTextView = findViewById(R.id.departureName);
        TrackView departureTrackView = findViewById(R.id.departureTrack);
        // The departure side always reads the first leg's origin, so a trip with no legs cannot be
        // shown.
        OriginDestination departureOrigin = trip.getFirstLeg().getOrigin();
        // For an address, show the name from the travel request instead of the one in the trip
        if (departureOrigin.isAddress() && travelRequest != null) {
            departureNameTextView.text(travelRequest.getFromLocation().getName());
        } else {
            departureNameTextView.text(departureOrigin.getName());
        }
        departureNameTextView.setTextColor(getColor(trip.hasCancelledLeg() ? nl.calvino.components.R.color.cancelled : nl.calvino.components.R.color.blueDark));
        departureTrackView.setTextColor(getColor(nl.calvino.components.R.color.blueDark));
        // The second argument is true when there is no actual track, so only the planned one is
        // known. The red colour is handed to the track view along with it.
        departureTrackView.update(departureOrigin.getActualTrackIfExistsOtherwisePlanned(), !departureOrigin.getActualTrack().isPresent(), getColor(nl.calvino.components.R.color.ns_red));
    }

    private void updateViaName(TravelRequest travelRequest, Trip trip) {
        // The via station is taken from the request, not from the trip's legs, so a trip without a
        // request never shows a via.
        Station station = travelRequest == null ? null : travelRequest.getViaLocation();
        TextViewExtended viaNameTextView = findViewById(R.id.viaName);
        View viaDividerView = findViewById(R.id.viaDivider);
        // Visibility of the name and of its divider is switched together, so the two can never
        // disagree.
        ViewExtensionKt.showIf(viaNameTextView, station != null);
        ViewExtensionKt.showIf(viaDividerView, station != null);
        if (station != null) {
            viaNameTextView.textColor(getColor(trip.hasCancelledLeg() ? nl.calvino.components.R.color.cancelled : nl.calvino.components.R.color.blueDark));
            String text = getContext().getString(nl.calvino.components.R.string.savedtrips_via_name, travelRequest.getViaLocation().getName());
            viaNameTextView.text(text);
            // With a via, the holders become 88 dp and the divider 58 dp. Without one, they fall
            // back to 63 dp and 33 dp.
            setHeight(heightWithVia, stopDividerHeightWithVia);
        } else {
            setHeight(heightWithoutVia, stopDividerHeightWithoutVia);
        }
    }

    private void updateArrivalName(TravelRequest travelRequest, Trip trip) {
        TextViewExtended arrivalNameTextView = findViewById(R.id.arrivalName);
        TrackView arrivalTrackView = findViewById(R.id.arrivalTrack);
        // Mirrors the departure side and reads the last leg's destination.
        OriginDestination arrivalDestination = trip.getLastLeg().getDestination();
        // For an address, show the name from the travel request instead of the one in the trip
        if (arrivalDestination.isAddress() && travelRequest != null) {
            arrivalNameTextView.text(travelRequest.getToLocation().getName());
        } else {
            arrivalNameTextView.text(arrivalDestination.getName());
        }
        arrivalNameTextView.setTextColor(getColor(trip.hasCancelledLeg() ? nl.calvino.components.R.color.cancelled : nl.calvino.components.R.color.blueDark));
        arrivalTrackView.setTextColor(getColor(nl.calvino.components.R.color.blueDark));
        arrivalTrackView.update(arrivalDestination.getActualTrackIfExistsOtherwisePlanned(), !arrivalDestination.getActualTrack().isPresent(), getColor(nl.calvino.components.R.color.ns_red));
    }

    /**
     * Resolves a colour resource against this view's context, not the raw resource id.
     */
    private int getColor(int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    /**
     * Both the connection holder and the station column get the same height, so the line and the
     * names stay aligned. The casts require all three views to sit in a RelativeLayout.
     */
    private void setHeight(int height, int dividerHeight) {
        RelativeLayout.LayoutParams holderLayoutParams = (RelativeLayout.LayoutParams) visualConnectionHolder.getLayoutParams();
        holderLayoutParams.height = height;
        visualConnectionHolder.setLayoutParams(holderLayoutParams);
        RelativeLayout.LayoutParams stopDividerLayoutParams = (RelativeLayout.LayoutParams) stopDividerView.getLayoutParams();
        stopDividerLayoutParams.height = dividerHeight;
        stopDividerView.setLayoutParams(stopDividerLayoutParams);
        RelativeLayout.LayoutParams stationsHolderLayoutParams = (RelativeLayout.LayoutParams) stationHolder.getLayoutParams();
        stationsHolderLayoutParams.height = height;
        stationHolder.setLayoutParams(stationsHolderLayoutParams);
    }
}
