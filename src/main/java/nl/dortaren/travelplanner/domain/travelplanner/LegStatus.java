/*
 * Empty class with no fields or methods beyond those from Object.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

public class LegStatus {
}
