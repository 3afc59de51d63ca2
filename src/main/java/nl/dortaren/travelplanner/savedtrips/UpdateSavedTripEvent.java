/*
 * Immutable value pairing an index with an updated trip; both are set once in the constructor and
 * are only read afterwards.
 */
package nl.dortaren.travelplanner.savedtrips;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public final class UpdateSavedTripEvent {

    public UpdateSavedTripEvent(final int index, final Trip updatedTrip) {
        this.index = index;
        this.updatedTrip = updatedTrip;
    }

    private final int index;

    private final Trip updatedTrip;

    public int getIndex() {
        return index;
    }

    public Trip getUpdatedTrip() {
        return updatedTrip;
    }
}
