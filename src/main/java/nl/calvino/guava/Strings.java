package nl.calvino.guava;

/**
 * String helpers in the style of Guava's Strings.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
