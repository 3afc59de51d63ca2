/*
 * A single-method callback that receives one value of type T and returns nothing.
 */
package nl.dortaren.travelplanner.util;

public interface Consumer<T> {
    void accept(final T value);
}
