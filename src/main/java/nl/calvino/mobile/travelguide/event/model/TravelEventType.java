/*
 * Tells which kind of options a TravelEvent carries: planned or disruption.
 */
package nl.calvino.mobile.travelguide.event.model;

public enum TravelEventType {
    PLANNED,
    DISRUPTION;
}
