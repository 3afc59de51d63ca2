package nl.calvino.mobile.api.models.journey;

/**
 * @see JourneyDescriptor
 */
public enum JourneyProvenance {

    /**
     * No journey.
     */
    MISSING,

    /**
     * JourneyDescriptor's no-argument constructor uses MISSING; callers pass the other values
     * explicitly.
     */
    ORIGINAL,

    RECONSTRUCTED,

    ALTERNATIVE
}
