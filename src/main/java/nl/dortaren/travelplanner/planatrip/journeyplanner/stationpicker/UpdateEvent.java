package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

/**
 * Posted on the event bus when the saved trips have been reloaded; one shared instance, as it
 * carries nothing.
 */
public final class UpdateEvent {
    private static final UpdateEvent INSTANCE = new UpdateEvent();

    private UpdateEvent() {
    }

    public static UpdateEvent getInstance() {
        return INSTANCE;
    }
}
