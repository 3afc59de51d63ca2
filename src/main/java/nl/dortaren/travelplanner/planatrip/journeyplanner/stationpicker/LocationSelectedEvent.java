/*
 * Carries the location a user picked; it is posted on the EventBus so subscribers learn of the
 * selection without holding a reference to the picker.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

import nl.dortaren.travelplanner.domain.AbstractLocation;

public class LocationSelectedEvent {

    private AbstractLocation location;

    public LocationSelectedEvent(final AbstractLocation location) {
        this.location = location;
    }

    public AbstractLocation getLocation() {
        return location;
    }
}
