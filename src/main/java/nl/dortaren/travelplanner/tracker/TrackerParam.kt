/*
 * Holds one tracking key paired with a value that may be null.
 */
package nl.dortaren.travelplanner.tracker

data class TrackerParam(val key: String, val value: String?)
