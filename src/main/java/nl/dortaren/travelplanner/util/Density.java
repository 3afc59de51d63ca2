/*
 * Maps a screen-density scale factor to a lower-case bucket name such as "hdpi", falling back to
 * "xxxhdpi" when no factor matches.
 */
package nl.dortaren.travelplanner.util;

/**
 * Enum represents the density
 */
public enum Density {

    LDPI(0.75f),
    MDPI(1f),
    HDPI(1.5f),
    XHDPI(2f),
    XXHDPI(3f),
    XXXHDPI(4f);

    Density(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    private float scaleFactor;

    public static String getDensityAsString(float density) {

        for (Density value : values()) {
            // This is an exact float comparison, so 1.33f matches nothing and yields "xxxhdpi".
            if (value.scaleFactor == density) {
                return value.name().toLowerCase();
            }
        }
        // we default to xxxhdpi
        return Density.XXXHDPI.name().toLowerCase();
    }

}
