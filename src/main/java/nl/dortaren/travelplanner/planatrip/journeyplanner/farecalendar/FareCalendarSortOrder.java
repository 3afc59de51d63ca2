package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

/**
 * Each constant names a single sort key; this enum has no ascending or descending flag.
 */
public enum FareCalendarSortOrder {

    /**
     * Sort lijst op datum.
     */
    DATE,
    /**
     * Sort lijst op prijs.
     */
    PRICE,
    /**
     * Sort lijst op reisduur.
     */
    DURATION;

}
