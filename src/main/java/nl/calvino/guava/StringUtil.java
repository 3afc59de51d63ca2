package nl.calvino.guava;

/**
 * String helper that Guava lacks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * "monday 1 june" gives "Monday 1 june"; null and "" are returned as given.
     */
    public static String upperCaseFirstCharacter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
