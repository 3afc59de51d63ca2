/*
 * Maps a display scale factor to its density bucket name by exact float match, e.g. 2.0f gives
 * "xhdpi"; unmatched values such as 2.625f give "xxxhdpi".
 */
package nl.calvino.utils

enum class Density(private val scaleFactor: Float) {
    LDPI(0.75f),
    MDPI(1.0f),
    HDPI(1.5f),
    XHDPI(2.0f),
    XXHDPI(3.0f),
    XXXHDPI(4.0f);

    companion object {
        fun getDensityAsString(density: Float): String {
            return values().find { it.scaleFactor == density }?.name?.lowercase()
                ?: XXXHDPI.name.lowercase()
        }
    }
}
