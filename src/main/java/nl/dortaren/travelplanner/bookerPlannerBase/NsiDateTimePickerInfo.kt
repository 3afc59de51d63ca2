/*
 * Carries an optional date-time and a departure-picker flag, defaulting to shown.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import java.time.LocalDateTime

data class NsiDateTimePickerInfo(val dateTime: LocalDateTime? = null, val showDepartureDatePicker : Boolean = true)
