/*
 * Sealed set of five outcomes for a last-fetched moment: two cases carrying no data, or a time
 * tagged as today, yesterday or a given date.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.time.LocalDate
import java.time.LocalTime

sealed class LastFetchedStatus {
    data object Error : LastFetchedStatus()
    data object Past : LastFetchedStatus()
    data class Today(val time: LocalTime) : LastFetchedStatus()
    data class Yesterday(val time: LocalTime) : LastFetchedStatus()
    data class Other(val date: LocalDate, val time: LocalTime) : LastFetchedStatus()
}
