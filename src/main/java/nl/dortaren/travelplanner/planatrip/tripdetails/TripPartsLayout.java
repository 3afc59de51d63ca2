/*
 * Builds the stop-by-stop breakdown of a trip across three column containers from an inflated
 * layout. update clears the columns, then walks the legs in order. The right column gets
 * full-width rows: departure, an optional disruption, leg info, then a change or arrival row. The
 * left column gets time and operator views, each placed by a running topOffset that grows by every
 * row height so they line up with the right-hand rows. The middle column always receives a fresh
 * GraphicalStopView. For a trip with legs that is not in the cancelled colour, that view animates
 * a time marker from departure to now.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.GraphicalStopView;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionItemColorFactory;

/**
 * A TripPartsLayout is a view which is responsible for graphical stops section, cancelled and disrupted legs.
 */
public class TripPartsLayout extends LinearLayout {

    /**
     * These are looked up once in initLayout and refilled on every update.
     */
    private ViewGroup linkerKolom;
    private ViewGroup middenKolom;
    private ViewGroup rechterKolom;
    /**
     * Replaced on every update. The animation listener reads this field on each frame.
     */
    private GraphicalStopView graphicalStopView;

    public TripPartsLayout(final Context context) {
        super(context);
        initLayout(context);
    }

    public TripPartsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {

        setOrientation(HORIZONTAL);
        // Inflating with this as root attaches the layout, so the findViewById calls below search
        // inside this view.
        final View layout = View.inflate(context, R.layout.reisdelen_layout, this);

        this.linkerKolom = layout.findViewById(R.id.linkerKolom);
        // The middenKolom field is bound to the id middelKolom.
        this.middenKolom = layout.findViewById(R.id.middelKolom);
        this.rechterKolom = layout.findViewById(R.id.rechterkolom);
    }

    public void update(final Trip trip, final TravelRequest reisVraag) {
        // Clearing all three columns lets update run again without stacking a second set of rows.
        linkerKolom.removeAllViews();
        middenKolom.removeAllViews();
        rechterKolom.removeAllViews();

        // Row heights are dimension resources in pixels. The same values size the right-column
        // rows and advance topOffset, which keeps the left-column views aligned with those rows.
        int heightScreenDensityOverstapRow = getContext().getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_overstap_row_height);
        int heightScreenDensityVertrekRow = getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_vertrek_row_height);
        int heightScreenDensityInfoRow = getContext().getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_info_row_height);
        int heightScreenDensityTijdViewOverstap = getContext().getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_tijdview_overstap_height);
        int heightScreenDensityAankomstRow = getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_aankomst_row_height);
        int heightScreenDensityVerstoringRow = getResources().getDimensionPixelSize(
                nl.calvino.components.R.dimen.reisdeel_verstoring_row_height);

        // Counted and passed to GraphicalStopView with the disruption row height, because those
        // rows make the right column longer.
        int numberOfVerstoringRowsAdded = 0;
        // offset for getting the info views placed at the right position
        int topOffset = 0;
        // With no trip or no legs the side columns stay empty, but the middle column still gets a
        // GraphicalStopView. Example with two legs, no disruptions and heights V, I, O: the left
        // views sit at 0 (departure time), V (first transport), V+I (change times), V+I+O (second
        // transport) and V+2I+O (arrival time).
        if (heeftReisdelen(trip)) {

            // Set after a leg that ends in a change row, so the next leg gets no departure row of
            // its own.
            boolean vorigeWasOverstap = false;
            for (final Leg reisDeel : trip.getLegs()) {
                // vul linkerkolom en rechterkolom voor ieder reisdeel (stukje van kolom)
                if (!vorigeWasOverstap) {
                    // vertrek
                    rechterKolom.addView(TripPartsViewFactory.createVertrekView(
                            getContext(),
                            trip,
                            reisDeel,
                            heightScreenDensityVertrekRow).getView());
                    // The departure time view sits at offset 0, the top of the left column.
                    linkerKolom.addView(TripPartsViewFactory.createReisAdviesTijdView(
                            getContext(),
                            trip,
                            reisDeel,
                            true,
                            heightScreenDensityVertrekRow,
                            0));
                    // This is an assignment, not an addition. For the first leg it puts the offset
                    // just below the departure row.
                    topOffset = heightScreenDensityVertrekRow;
                } else {
                    // vorige was overstap
                    vorigeWasOverstap = false;
                }
                // A disruption row adds nothing to the left column. Its height still moves
                // topOffset, so the transport-type view lands beside the info row.
                if (reisDeel.hasMessageForDisruption()) {
                    rechterKolom.addView(TripPartsViewFactory.createVerstoringView(getContext(), trip, reisDeel,
                            heightScreenDensityVerstoringRow).getView());
                    numberOfVerstoringRowsAdded++;
                    topOffset += heightScreenDensityVerstoringRow;

                }
                rechterKolom.addView(TripPartsViewFactory.createReisDeelInfoView(
                        getContext(),
                        reisDeel,
                        reisVraag,
                        trip,
                        heightScreenDensityInfoRow).getView());

                // Placed at the current topOffset, next to the info row just added on the right.
                linkerKolom.addView(TripPartsViewFactory.createReisDeelTRansportTypeView(
                        getContext(),
                        trip,
                        reisDeel,
                        heightScreenDensityInfoRow,
                        topOffset));
                topOffset += heightScreenDensityInfoRow;


                // Every leg except the one returned by getLastLeg ends with a change row; that leg
                // ends with an arrival row.
                if (isOverstap(trip, reisDeel)) {
                    // doe overstap row
                    rechterKolom.addView(TripPartsViewFactory.createOverstapView(getContext(), trip, reisDeel,
                            heightScreenDensityOverstapRow).getView());
                    // The change time view has its own height, but topOffset advances by the
                    // change row height. This way the next leg's views start below the full change
                    // row.
                    linkerKolom.addView(TripPartsViewFactory.createOverstapTijdenView(getContext(), trip, reisDeel,
                            heightScreenDensityTijdViewOverstap, topOffset));
                    topOffset += heightScreenDensityOverstapRow;
                    vorigeWasOverstap = true;
                } else {
                    // aankomst
                    rechterKolom.addView(TripPartsViewFactory.createAankomstView(
                            getContext(),
                            trip,
                            reisVraag,
                            reisDeel,
                            heightScreenDensityAankomstRow).getView());
                    // The arrival time view (isVertrek false) goes at the offset after the last
                    // info row.
                    linkerKolom.addView(TripPartsViewFactory.createReisAdviesTijdView(
                            getContext(),
                            trip,
                            reisDeel,
                            false,
                            heightScreenDensityAankomstRow,
                            topOffset).getView());

                }
            }
        }
        // Runs whether or not the trip has legs.
        renderGraphicalStopView(trip, numberOfVerstoringRowsAdded, heightScreenDensityVerstoringRow);
    }

    private void renderGraphicalStopView(final Trip trip,
                                         final int numberOfStoringenRowsAdded,
                                         final int storingRowHeight) {
        // A new GraphicalStopView is made per update; middenKolom was emptied at the start of
        // update.
        graphicalStopView = new GraphicalStopView(getContext(), trip, numberOfStoringenRowsAdded, storingRowHeight);
        middenKolom.addView(graphicalStopView);
        // No time marker is set or animated for a trip without legs or one drawn in the cancelled
        // colour.
        if (!heeftReisdelen(trip) || ConnectionItemColorFactory.useCancelledColor(trip))
            return;
        // Places the marker at the current time before the animation starts.
        graphicalStopView.setTimePosition(Calendar.getInstance());
        // The animated values are epoch seconds, because ofInt takes ints. For example, a
        // departure 600 s ago sweeps the marker across those 600 s within the 5 s animation. If
        // departure is later than now, the values run backwards but still end at now.
        ValueAnimator animation = ObjectAnimator.ofInt(getVertrekTijd(trip),
                (int) (new Date().getTime() / 1000));
        animation.addUpdateListener(valueAnimator -> {
            Integer timestamp = (Integer) valueAnimator.getAnimatedValue();
            Calendar currentTime = Calendar.getInstance();
            // Multiplying by 1000L does the product in long, turning seconds back into
            // milliseconds without int overflow.
            currentTime.setTimeInMillis(timestamp * 1000L);
            graphicalStopView.setTimePosition(currentTime);
        });
        // The sweep starts and ends slowly and lasts 5000 ms.
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(5000);
        animation.setStartDelay(0);
        animation.start();
    }

    private int getVertrekTijd(final Trip trip) {
        final Leg firstLeg = trip.getFirstLeg();
        // The actual departure time is used when present, otherwise the planned one. Both are read
        // in the default time zone and divided down to whole seconds.
        final long vertrekTijdMs = firstLeg.getOrigin().getActualDateTime().isPresent()
                ? firstLeg.getOrigin().getActualDateTime().get().getMilliseconds(TimeZone.getDefault()) / 1000
                : firstLeg.getOrigin().getPlannedDateTime().getMilliseconds(TimeZone.getDefault()) / 1000;
        // Narrowed to int to match the int animator.
        return (int) vertrekTijdMs;
    }

    private boolean isOverstap(final Trip trip, final Leg reisDeel) {
        // Compares references, so only the exact Leg object returned by getLastLeg counts as the
        // last leg.
        return trip.getLastLeg() != reisDeel;
    }

    private boolean heeftReisdelen(final Trip trip) {
        // A null trip, a null leg list and an empty list all count as having no legs.
        return trip != null && trip.getLegs() != null && !trip.getLegs().isEmpty();
    }

}
