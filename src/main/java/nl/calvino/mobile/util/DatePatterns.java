package nl.calvino.mobile.util;

/**
 * Constants for date format patterns which can be used with {@link java.text.SimpleDateFormat}
 */
public class DatePatterns {

    public static final String ISO_8601_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * X also parses the UTC designator "Z", which the Z letter in the pattern above does not
     * accept.
     */
    public static final String ISO_8601_WITH_TIMEZONE_FOR_PARSING = "yyyy-MM-dd'T'HH:mm:ssX";
    /**
     * With no zone in the text, the formatter's own time zone is applied.
     */
    public static final String ISO_8601_WITHOUT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss";
}
