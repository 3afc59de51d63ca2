package nl.dortaren.travelplanner.services;

import java.util.Comparator;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;

/**
 * {@link TripDateComparator} implementation of {@link java.util.Comparator} to
 * compare 2 {@link Trip} based on date
 * 
 * 
 */
public class TripDateComparator implements Comparator<Trip> {

	/**
	 * Earliest planned departure first, so sorting with this puts trips in chronological order.
	 */
	@Override
	public int compare(Trip lhs, Trip rhs) {
		return lhs.getPlannedDepartureDateTime().compareTo(rhs.getPlannedDepartureDateTime());
	}

}
