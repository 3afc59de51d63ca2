/*
 * Returns true for exactly two JourneyProvenance values, ORIGINAL and RECONSTRUCTED, and false for
 * any other.
 */
package nl.calvino.domain.extension

import nl.calvino.external.JourneyProvenance

object JourneyProvenanceExtensions {
    fun JourneyProvenance.isOriginalOrReconstructed(): Boolean =
        this == JourneyProvenance.ORIGINAL || this == JourneyProvenance.RECONSTRUCTED
}
