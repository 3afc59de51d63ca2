/*
 * Renders one trip-details row showing a station name and its planned track, both taken from the
 * destination of the leg passed to update. Either constructor inflates the row layout into this
 * FrameLayout and keeps the lookups, so update can rebind the same view many times.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.change;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import java.util.Optional;
import nl.calvino.utils.SuperAndroidQuery;

public class VoorNaTrajectOverstapView extends FrameLayout implements TripPartView {

    private SuperAndroidQuery saq;
    private TrackView spoorView;

    public VoorNaTrajectOverstapView(final Context context) {
        super(context);
        initLayout(context);
    }

    public VoorNaTrajectOverstapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    /**
     * Must finish before update, since saq and spoorView stay null until the layout is inflated
     * and the spoor child is fetched as a TrackView.
     */
    private void initLayout(final Context context) {
        final View view = inflate(context, R.layout.voor_na_traject_overstap_row, this);
        saq = new SuperAndroidQuery(view);
        spoorView = saq.id(R.id.spoor).getView(TrackView.class);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void update(final Leg leg, final Trip trip, Optional<TravelRequest> travelRequest) {
        renderNaTraject(leg);
    }

    private void renderNaTraject(final Leg leg) {
        final String name = leg.getDestination().getName();
        spoorView.update(leg.getDestination().getPlannedTrack(), true, getResources().getColor(R.color.ns_red));
        saq.id(R.id.station).text(name);
    }

}
