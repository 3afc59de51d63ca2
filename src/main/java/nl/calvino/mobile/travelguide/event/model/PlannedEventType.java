/*
 * Kinds of planned moment that PlannedEventOptions can describe.
 */
package nl.calvino.mobile.travelguide.event.model;

public enum PlannedEventType {
    ARRIVAL,
    TRANSFER,
    DEPARTURE,
    READY_TO_GO;
}
