package nl.calvino

object DatePatterns {

    const val ISO_8601_WITHOUT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * Z writes offsets like +0100; the parsing pattern uses X, which also accepts a literal Z.
     */
    const val ISO_8601_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * Used for parsing ISO 8601 dates with a timezone. Don't use this for creating strings
     */
    const val ISO_8601_WITH_TIMEZONE_FOR_PARSING = "yyyy-MM-dd'T'HH:mm:ssX"
}
