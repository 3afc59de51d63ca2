package nl.calvino.mobile.exception;

import java.io.IOException;

/**
 * Lets an IOException pass code without checked exceptions; distinct from
 * java.io.UncheckedIOException.
 */
public class UncheckedIOException extends RuntimeException {
    public UncheckedIOException(IOException cause) {
        super(cause);
    }
}
