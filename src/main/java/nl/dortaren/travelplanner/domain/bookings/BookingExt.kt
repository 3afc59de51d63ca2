/*
 * Maps a booking's journey provenance and last-update time to a JourneyState. The map also says
 * whether the user should be alerted to a change they have not yet seen. Two private helpers
 * decide the alert by comparing the booking's last update with the last update the user saw, at
 * whole-second precision.
 */
package nl.dortaren.travelplanner.domain.bookings

import java.time.OffsetDateTime
import java.time.ZoneOffset
import nl.dortaren.travelplanner.shared.JourneyState
import nl.calvino.external.Booking
import nl.calvino.external.JourneyProvenance

fun Booking.getJourneyState(lastSeenJourneyUpdate: OffsetDateTime?): JourneyState {
    val journeyLastUpdate = this.journeyLastUpdate
    // With no provenance, the state is Unavailable when there is also no update time, and Unknown
    // when there is one.
    if (this.journeyProvenance == null) {
        return if (journeyLastUpdate == null) JourneyState.Unavailable else JourneyState.Unknown
    }
    // The else branch catches any provenance value not listed above.
    return when (this.journeyProvenance) {
        JourneyProvenance.ORIGINAL -> {
            if (shouldUserSeeOriginalUpdateAlert(journeyLastUpdate, lastSeenJourneyUpdate)) {
                // The alert check returns true only when journeyLastUpdate is non-null, so the !!
                // holds.
                JourneyState.OriginalUnseenChange(journeyLastUpdate!!)
            } else {
                JourneyState.Original
            }
        }

        JourneyProvenance.RECONSTRUCTED -> {
            if (shouldUserSeeReconstructedUpdateAlert(journeyLastUpdate, lastSeenJourneyUpdate)) {
                JourneyState.ReconstructedUnseenChange(journeyLastUpdate!!)
            } else {
                JourneyState.Reconstructed
            }
        }

        JourneyProvenance.INVALID -> {
            if (journeyLastUpdate != null) {
                JourneyState.InvalidWithLastUpdate(journeyLastUpdate)
            } else {
                JourneyState.InvalidWithoutLastUpdate
            }
        }

        JourneyProvenance.MISSING -> {
            JourneyState.Missing
        }

        JourneyProvenance.NOT_SET -> {
            JourneyState.NotSet
        }

        else -> {
            JourneyState.Unknown
        }
    }
}

/**
 * Alerts only when both times exist and fall in different epoch seconds. Moving to UTC keeps the
 * instant, so offsets alone never differ. For example, 10:00:00.4+01:00 and 09:00:00.9Z share a
 * second, so there is no alert.
 */
private fun shouldUserSeeOriginalUpdateAlert(
    journeyLastUpdate: OffsetDateTime?,
    lastSeenJourneyUpdate: OffsetDateTime?,
): Boolean {
    return journeyLastUpdate != null && lastSeenJourneyUpdate != null && journeyLastUpdate
        .withOffsetSameInstant(ZoneOffset.UTC)
        .toInstant()
        .epochSecond != lastSeenJourneyUpdate
            .withOffsetSameInstant(ZoneOffset.UTC)
            .toInstant()
            .epochSecond
}

/**
 * Unlike the original case, an update the user has never seen (lastSeenJourneyUpdate null)
 * triggers the alert. No update time never does.
 */
private fun shouldUserSeeReconstructedUpdateAlert(
    journeyLastUpdate: OffsetDateTime?,
    lastSeenJourneyUpdate: OffsetDateTime?,
): Boolean {
    return when {
        journeyLastUpdate == null -> {
            false
        }

        lastSeenJourneyUpdate == null -> {
            true
        }

        else -> {
            journeyLastUpdate
                .withOffsetSameInstant(ZoneOffset.UTC)
                .toInstant()
                .epochSecond != lastSeenJourneyUpdate
                    .withOffsetSameInstant(ZoneOffset.UTC)
                    .toInstant()
                    .epochSecond
        }
    }
}
