/*
 * Holds a date label either as a ready-made string or as a Date.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import java.util.Date

sealed interface DateLabelObject {
    data class DataLabelString(val dateString: String) : DateLabelObject
    data class DateLabelDate(val date: Date) : DateLabelObject
}
