package nl.calvino.mobile.api.models.booking;

/**
 * The flex level {NON_FLEX, MID_FLEX, FULL_FLEX}.
 */
public enum FlexLevel {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering changes both.
     */
    NON_FLEX,
    MID_FLEX,
    FULL_FLEX
}
