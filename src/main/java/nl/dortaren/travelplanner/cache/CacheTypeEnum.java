/*
 * Tags each cache element with the kind of data its string holds.
 */
package nl.dortaren.travelplanner.cache;

public enum CacheTypeEnum {
    TRAVELADVICE,
    TRAINDETAILS,
    DISRUPTIONS,
    INTERNATIONALDISRUPTUPTIONS,
    INTERNATIONALMAINTENANCE
}
