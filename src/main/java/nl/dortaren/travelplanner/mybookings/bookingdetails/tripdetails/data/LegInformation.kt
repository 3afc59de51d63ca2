package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import nl.calvino.mobile.api.models.journey.LegType
import java.util.Date

/**
 * Describes one leg of a trip between two stops, with the adjacent legs' departure and arrival
 * dates, transfer, alternative-transport and cancellation flags, the leg type and an optional
 * message; transferTime is the only mutable field and defaults to 0.
 */
data class LegInformation(
        val originStop: StopInformation,
        val destinationStop: StopInformation,
        val nextLegDepartureDate: Date? = null,
        val prevLegArrivalDate: Date? = null,
        val isTransferPossible: Boolean,
        val alternativeTransport: Boolean,
        val isCancelled: Boolean,
        val type: LegType,
        val message: MessageInformation? = null,
        var transferTime: Int = 0
)
