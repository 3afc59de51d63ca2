/*
 * Static, uninstantiable null checks that return their argument, so a check can wrap an assignment
 * or call; the second overload uses String.valueOf(errorMessage) as the exception message.
 */
package nl.calvino.guava;

/**
 * Argument checks in the style of Guava's Preconditions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
