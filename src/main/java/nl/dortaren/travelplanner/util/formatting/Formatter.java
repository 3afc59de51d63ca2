/*
 * Contract for turning a value of type T into display text.
 */
package nl.dortaren.travelplanner.util.formatting;

public interface Formatter<T> {
    public String format(T t);
}
