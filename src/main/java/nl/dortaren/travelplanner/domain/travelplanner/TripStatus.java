/*
 * Enumerates the status values a Trip carries in its status field.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

public enum TripStatus {
    CANCELLED,
    CHANGE_NOT_POSSIBLE,
    ALTERNATIVE_TRANSPORT,
    DISRUPTION,
    MAINTENANCE,
    REPLACEMENT,
    ADDITIONAL,
    SPECIAL,
    NORMAL
}
