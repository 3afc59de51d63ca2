package nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain

import java.util.Date

/** Summary info for a connection/journey. */
data class JourneySummaryInfo(
    val departureTime: Date?,
    val arrivalTime: Date?,
    val journeyDuration: String,
    val numberOfTransfers: Int = 0
)
