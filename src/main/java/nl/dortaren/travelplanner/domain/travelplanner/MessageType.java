/*
 * The two message categories that a Message can carry as its type.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

public enum MessageType {
  MAINTENANCE, DISRUPTION
}
