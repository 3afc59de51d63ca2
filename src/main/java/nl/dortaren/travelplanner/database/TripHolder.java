package nl.dortaren.travelplanner.database;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;

/**
 * A saved trip together with the recon context it was stored with.
 */
public class TripHolder {
    private final Trip trip;
    private final String ctxRecon;

    public TripHolder(Trip trip, String ctxRecon) {
        this.trip = trip;
        this.ctxRecon = ctxRecon;
    }
}
