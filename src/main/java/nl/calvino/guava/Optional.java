/*
 * Absence is a null reference field; instances come only from of, absent and fromNullable, with
 * absent sharing one cast singleton, so equality, hashing and text all branch on that null.
 */
package nl.calvino.guava;

import java.io.Serializable;

/**
 * An immutable holder of one non-null reference or of nothing, in the style of Guava's Optional.
 */
public final class Optional<T> implements Serializable {

    private static final Optional<Object> ABSENT = new Optional<>(null);

    private final T reference;

    private Optional(T reference) {
        this.reference = reference;
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException; use
     * fromNullable when null should mean absent.
     */
    public static <T> Optional<T> of(T reference) {
        return new Optional<>(Preconditions.checkNotNull(reference));
    }

    /**
     * The unchecked cast lets one ABSENT serve every T, since it holds no reference of any type.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> fromNullable(T nullableReference) {
        return nullableReference == null ? Optional.<T>absent() : new Optional<>(nullableReference);
    }

    public boolean isPresent() {
        return reference != null;
    }

    /**
     * @throws IllegalStateException when absent
     */
    public T get() {
        if (reference == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return reference;
    }

    /**
     * Returns defaultValue only when absent, and that default may itself be null.
     */
    public T or(T defaultValue) {
        return reference != null ? reference : defaultValue;
    }

    public T orNull() {
        return reference;
    }

    /**
     * Compares the held references with equals, so all absent instances are equal, including ones
     * made by Java deserialization rather than the shared ABSENT.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Optional)) {
            return false;
        }
        Object other = ((Optional<?>) object).reference;
        return reference == null ? other == null : reference.equals(other);
    }

    @Override
    public int hashCode() {
        return reference == null ? 0x79a31aac : 0x598df91c + reference.hashCode();
    }

    @Override
    public String toString() {
        return reference == null ? "Optional.absent()" : "Optional.of(" + reference + ")";
    }
}
