/*
 * Resolves fixed TimeZone objects once, in the companion, from zone IDs; the CET and GMT IDs are
 * also kept as plain string constants.
 */
package nl.calvino.mobile.android.util

import java.util.TimeZone

interface TimeZones {

    companion object {
        val TIME_ZONE_CET: TimeZone = TimeZone.getTimeZone(ZONE_ID_CET)
        val TIME_ZONE_GMT: TimeZone = TimeZone.getTimeZone(ZONE_ID_GMT)
        val TIME_ZONE_GB: TimeZone = TimeZone.getTimeZone("Europe/London")
        val TIME_ZONE_PT: TimeZone = TimeZone.getTimeZone("Portugal")

        const val ZONE_ID_CET = "CET"
        const val ZONE_ID_GMT = "GMT"
    }
}
