/*
 * Bundles a journey's tickets with its destination, an optional origin and optional train
 * composition data, for display.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data

import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData

data class TicketViewData(val tickets: List<TicketRowData>,
                          val destination: String,
                          val origin: String?,
                          val trainComposition: TrainCompositionData?)
