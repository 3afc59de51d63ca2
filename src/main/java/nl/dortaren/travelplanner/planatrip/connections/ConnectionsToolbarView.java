/*
 * Shows the origin and destination station names of the travel request stored in
 * TravelAdvicePreferences. Only the two-argument constructor, the one Android uses when inflating
 * from XML, calls init; the one-argument constructor leaves the view empty.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewConnectionsToolbarBinding;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

public class ConnectionsToolbarView extends FrameLayout {

    public ConnectionsToolbarView(final Context context) {
        super(context);
    }

    public ConnectionsToolbarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(final Context context) {
        final ViewConnectionsToolbarBinding view = ViewConnectionsToolbarBinding.inflate(LayoutInflater.from(context), this, true);

        // The request is read once here, so later changes to the stored request don't show until
        // init runs again. Each such call inflates and attaches another copy of the layout.
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

        final Station fromLocation = travelRequest.getFromLocation();
        view.origin.text(fromLocation.getName());

        final Station toLocation = travelRequest.getToLocation();
        view.destination.text(toLocation.getName());
    }

}
