/*
 * Separates incident disruptions from maintenance ones in Disruption.
 */
package nl.calvino.mobile.travelinformation.disruption;

public enum DisruptionType {
    INCIDENT,
    MAINTENANCE,
}
