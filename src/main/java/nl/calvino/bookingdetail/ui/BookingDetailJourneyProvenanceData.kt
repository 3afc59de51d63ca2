package nl.calvino.bookingdetail.ui

import java.time.OffsetDateTime
import nl.calvino.external.JourneyProvenance
import nl.calvino.domain.extension.JourneyProvenanceExtensions.isOriginalOrReconstructed

data class BookingDetailJourneyProvenanceData(
    val provenance: JourneyProvenance,
    val lastUpdate: OffsetDateTime?,
    val userHasSeenLastUpdate: Boolean
) {
    /**
     * IN_PAST never warns; any other provenance warns unless it is original or reconstructed and
     * the user has seen the last update.
     */
    fun getShouldShowProvenanceWarning(): Boolean {
        if (provenance == JourneyProvenance.IN_PAST) {
            return false
        }

        // For example, an original provenance with userHasSeenLastUpdate false still returns true.
        return !provenance.isOriginalOrReconstructed() || !userHasSeenLastUpdate
    }
}
