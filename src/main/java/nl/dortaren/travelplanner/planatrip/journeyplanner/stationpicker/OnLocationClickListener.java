/*
 * Click handler bound to one location: on click it records the location as a last-chosen station
 * when it is a Station, then broadcasts a LocationSelectedEvent on the default EventBus.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

import android.view.View;

import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.domain.AbstractLocation;
import nl.dortaren.travelplanner.domain.Station;

import org.greenrobot.eventbus.EventBus;

public class OnLocationClickListener implements View.OnClickListener {

    private static final String TAG = OnLocationClickListener.class.getSimpleName();

    private AbstractLocation abstractLocation;

    public OnLocationClickListener(final AbstractLocation abstractLocation) {
        this.abstractLocation = abstractLocation;
    }

    @Override
    public void onClick(final View view) {
        // Only stations go into the last-chosen list; other location kinds are still announced on
        // the bus but not remembered.
        if (abstractLocation instanceof Station) {
            new Preferences(view.getContext()).addLastChosenStation((Station) abstractLocation);
        }
        EventBus.getDefault().post(new LocationSelectedEvent(abstractLocation));
    }

}
