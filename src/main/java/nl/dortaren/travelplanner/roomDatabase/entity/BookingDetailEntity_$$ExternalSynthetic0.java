/*
 * An empty public class in the entity package that declares no members.
 */
package nl.dortaren.travelplanner.roomDatabase.entity;

public class BookingDetailEntity_$$ExternalSynthetic0 {
}
