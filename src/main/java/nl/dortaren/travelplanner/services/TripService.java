/*
 * Manages the saved trips held by the shared TripsRepository singleton. It prunes trips that have
 * no legs or that arrived before the start of today, returns the stored trips sorted by planned
 * departure through TripDateComparator, and passes updates and deletes straight to the repository.
 * Every public method is synchronized on the service instance.
 */
package nl.dortaren.travelplanner.services;

import hirondelle.date4j.DateTime;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import nl.dortaren.travelplanner.database.TripsRepository;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public final class TripService {

	private static final TripsRepository tripRepository = TripsRepository
			.getInstance();
	private static final TripDateComparator tripDateComparator = new TripDateComparator();

	public synchronized void removeOldSavedTrips() {
		DateTime startOfDay = DateTime.now(TimeZone.getDefault()).getStartOfDay();
		for (Trip trip : tripRepository.getTrips()) {
			// A trip is kept only if it has legs and arrives at or after today's 00:00 in the
			// default time zone. When legs is null the check short-circuits, so the arrival is
			// never read.
			if (trip.getLegs() != null
					&& !trip.getPlannedArrivalDateTime().lt(startOfDay)) {
				continue;
			}
			deleteTrip(trip);
			tripRepository.deleteTrip(trip);
		}
	}

	public synchronized List<Trip> getSavedTripsSortedOnDate() {
		List<Trip> ret = tripRepository.getTrips();

		Collections.sort(ret, tripDateComparator);

		return ret;
	}

	public synchronized void updateTrip(final Trip trip, final String originalReconCtx) {
		TripsRepository.getInstance().updateTrip(trip, originalReconCtx);
	}

	/**
	 * Delete trip
	 *
	 * @param trip
	 */
	public synchronized void deleteTrip(final Trip trip) {
		TripsRepository.getInstance().deleteTrip(trip);
	}

}
