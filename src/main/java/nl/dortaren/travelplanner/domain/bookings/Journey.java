package nl.dortaren.travelplanner.domain.bookings;

import java.io.Serializable;

/**
 * The booked journey selected in My bookings; it is only stored and handed on.
 */
public class Journey implements Serializable {
}
