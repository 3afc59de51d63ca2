/*
 * Holds a separator's stop name and an optional train composition; when the composition is null,
 * none is drawn.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData

data class TicketsSeparatorViewData(
        val name: String,
        val trainComposition: TrainCompositionData?,
)
