package nl.calvino.mobile.util;

import java.util.TimeZone;

/**
 * Utility class for common time zone values.
 */
@SuppressWarnings("unused")
public interface TimeZones {

    String ZONE_ID_GMT = "GMT";
    /**
     * TimeZone.getTimeZone returns GMT for an unknown ID, so a misspelt ID falls back to GMT
     * without any error.
     */
    TimeZone TIME_ZONE_GMT = TimeZone.getTimeZone(ZONE_ID_GMT);

    // Central European Time and Central European Summer Time
    String ZONE_ID_CET = "CET";
    /**
     * CET switches between winter and summer offsets.
     */
    TimeZone TIME_ZONE_CET = TimeZone.getTimeZone(ZONE_ID_CET);

    // Portugal Time
    TimeZone TIME_ZONE_PT = TimeZone.getTimeZone("Portugal");

    // United Kingdom Time
    TimeZone TIME_ZONE_GB = TimeZone.getTimeZone("Europe/London");
}
