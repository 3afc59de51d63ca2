/*
 * Shows the summary line of one trip: departure and arrival times, the number of transfers and the
 * travel duration, with matching icons. initLayout inflates the layout and caches the child views.
 * update(trip) fills them in, taking text colors from ConnectionItemColorFactory so that cancelled
 * trips render in the cancelled color. The actual flag decides whether times and duration reflect
 * real-time data or the plan, and it must be set before update to take effect.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.DelayFormatter;

public class ArrivalDestinationInformationView extends LinearLayout {

    private static final String TAG = ArrivalDestinationInformationView.class.getSimpleName();

    private TrainTimeView departureTime;
    private TrainTimeView arrivalTime;
    private TextView transfers;
    private TextView duration;


    private ColoredImageView arrow;
    private ColoredImageView transfersIcon;
    private ColoredImageView durationIcon;

    /**
     * Defaults to true, so a trip is shown with actual data unless setActual(false) is called
     * first.
     */
    private boolean actual = true;

    public ArrivalDestinationInformationView(final Context context) {
        super(context);
        initLayout(context);
    }

    public ArrivalDestinationInformationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        View view = inflate(context, R.layout.view_connection_arrivaldestinationinformation, this);
        departureTime = (TrainTimeView) view.findViewById(R.id.departureTime);
        arrivalTime = (TrainTimeView) view.findViewById(R.id.arrivalTime);
        transfers = (TextView) view.findViewById(R.id.transfers);
        duration = (TextView) view.findViewById(R.id.duration);
        arrow = (ColoredImageView) view.findViewById(R.id.arrow);
        durationIcon = (ColoredImageView) view.findViewById(R.id.durationIcon);
        transfersIcon = (ColoredImageView) view.findViewById(R.id.transfersIcon);
    }

    public void update(final Trip trip) {
        // Each time view gets the planned time plus the delay in minutes, and a flag that switches
        // it to cancelled styling.
        departureTime.setActual(actual).update(trip.getPlannedDepartureDateTime(), trip.getDepartureDelayInMinutes(), ConnectionItemColorFactory.useCancelledColor(trip), false);
        arrivalTime.setActual(actual).update(trip.getPlannedArrivalDateTime(), trip.getArrivalDelayInMinutes(), ConnectionItemColorFactory.useCancelledColor(trip), false);

        // Zero transfers selects connections_direct, and any other count selects
        // connections_transfer with the count as its format argument, e.g. 2 transfers fills 2
        // into that string.
        transfers.setText(InternationalApplication.getAppContext().getString(0 == trip.getTransfers() ? nl.calvino.components.R.string.connections_direct : nl.calvino.components.R.string.connections_transfer, trip.getTransfers()));
        transfers.setTextColor(ConnectionItemColorFactory.getColor(trip));

        // In actual mode the actual duration is used when it exists and the planned one otherwise.
        // In planned mode the boxed planned duration is unboxed with intValue.
        duration.setText(DelayFormatter.format(actual ? trip.getDurationInMinutesActualIfExistsOtherwisePlanned() : trip.getPlannedDurationInMinutes().intValue()));
        duration.setTextColor(ConnectionItemColorFactory.getColor(trip));

        // Icons are recolored grey only for cancelled or change-not-possible trips. For other
        // trips the icons keep whatever color they already have.
        if (ConnectionItemColorFactory.useCancelledColor(trip)) {
            arrow.setColor(getResources().getColor(nl.calvino.components.R.color.ns_medium_grey));
            durationIcon.setColor(getResources().getColor(nl.calvino.components.R.color.ns_medium_grey));
            transfersIcon.setColor(getResources().getColor(nl.calvino.components.R.color.ns_medium_grey));
        }
    }

    /**
     * Returns this so it can be chained, as in setActual(false).update(trip).
     */
    public ArrivalDestinationInformationView setActual(boolean actual) {
        this.actual = actual;
        return this;
    }

}
