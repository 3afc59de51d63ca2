/*
 * Builds a JourneySummaryInfo by passing every argument straight to its constructor; the transfer
 * count defaults to zero, as in the data class.
 */
package nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain

import java.util.Date

object JourneySummaryInfoFactory {
    fun create(
        departureTime: Date?,
        arrivalTime: Date?,
        journeyDuration: String,
        numberOfTransfers: Int = 0
    ) = JourneySummaryInfo(departureTime, arrivalTime, journeyDuration, numberOfTransfers)
}
