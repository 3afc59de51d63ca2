/*
 * Closed set of journey states; the data-class states also carry the journey's last update time.
 */
package nl.dortaren.travelplanner.shared

import java.time.OffsetDateTime

/**
 * Sealed, so a when over it can be exhaustive without an else branch.
 */
sealed interface JourneyState {
    data object NotSet : JourneyState
    data object Unknown : JourneyState
    data object Missing : JourneyState
    data object Unavailable : JourneyState
    data object Original : JourneyState
    data object Reconstructed : JourneyState
    data class OriginalUnseenChange(val journeyLastUpdate: OffsetDateTime) : JourneyState
    data class ReconstructedUnseenChange(val journeyLastUpdate: OffsetDateTime) : JourneyState
    data class InvalidWithLastUpdate(val journeyLastUpdate: OffsetDateTime) : JourneyState
    data object InvalidWithoutLastUpdate : JourneyState
}
