package nl.dortaren.travelplanner.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import nl.calvino.guava.Optional;
import nl.calvino.guava.Preconditions;

/**
 * An ArrayList that implements the functional methods, for example Map, Reduce Functions,FlatMapFunction etc.
 *
 * @param <E> The item type of the list.
 */
public class FArrayList<E> extends ArrayList<E> {

    /**
     * {@inheritDoc}
     */
    public FArrayList(final int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * {@inheritDoc}
     */
    public FArrayList() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public FArrayList(final Collection<? extends E> c) {
        super(c);
    }

    /**
     * Creates a new FArrayList based on c-array.
     *
     * @param c c-array
     */
    public FArrayList(final E[] c) {
        // Arrays.asList only wraps the array, and the super constructor then copies it. Later
        // changes to the array do not reach this list, and a null array throws.
        this(Arrays.asList(c));
    }

    /**
     * Maps all items in this list using the provided map function.
     *
     * @param function The map function.
     * @param <T>      The type of the map function.
     * @return An list of type T with size equal to this.
     */
    public <T> FArrayList<T> map(final MapFunction<E, T> function) {
        Preconditions.checkNotNull(function, "function is null.");
        // Presized to this list's size because each item yields exactly one result. A null result
        // from the function is still added.
        FArrayList<T> list = new FArrayList<>(size());
        for (E item : this) {
            list.add(function.map(item));
        }
        return list;
    }

    /**
     * Transforms each element in the list, using the provided function,
     * and returns a list containing the concatenated results.
     *
     * @param function The FlatMap function.
     * @param <T>      The type of the map function.
     * @return An list of type  <code>T</code> containing the transformed elements.
     */
    public <T> FArrayList<T> flatMap(final FlatMapFunction<E, T> function) {
        Preconditions.checkNotNull(function, "function is null.");
        // The capacity is only a hint here, since each item may yield zero or many results. A null
        // result list is skipped rather than failing.
        FArrayList<T> list = new FArrayList<>(size());
        for (E item : this) {
            List<T> items = function.flatMap(item);
            if (items != null) {
                list.addAll(items);
            }
        }
        return list;
    }

    /**
     * Applies the provided function for every element in the list.
     *
     * <p>This method returns a new list with
     * each item mapped through the provided function.
     * <p>This method is safe to use on unmodifiable lists, as no mutation
     * is occuring on this list.
     *
     * @param function The function to apply onto every element.
     * @return A new list with the function applied to every item.
     */
    public FArrayList<E> apply(final ApplyFunction<E> function) {
        Preconditions.checkNotNull(function, "function is null.");
        FArrayList<E> list = new FArrayList<>(size());
        for (E item : this) {
            // Works like map with the result type fixed to E, and this list is never modified.
            list.add(function.apply(item));
        }
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FArrayList<E> subList(final int start, final int end) {
        // Unlike ArrayList.subList, this returns a copy rather than a view. Changes to it do not
        // write through, and later changes to this list do not show in it. Bounds are checked by
        // the super call.
        return new FArrayList<>(super.subList(start, end));
    }

    /**
     * Returns a new FArrayList that only contains the items from
     * this list that match the predicate function.
     *
     * @param function A predicate function to filter items on.
     * @return A new list containing the matching items.
     */
    public FArrayList<E> filter(final PredicateFunction<E> function) {
        Preconditions.checkNotNull(function, "function is null.");
        FArrayList<E> list = new FArrayList<>(size());
        for (E item : this) {
            if (function.matches(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Returns the first object in the list that matches the predicate function.
     *
     * @param function The function to find the item.
     * @return The optional object of the found item
     */
    public Optional<E> find(final PredicateFunction<E> function) {
        Preconditions.checkNotNull(function, "function is null.");
        // Runs the whole filter, so the predicate is called on every item even after the first
        // match. Any side effects happen for all items.
        FArrayList<E> list = filter(function);
        return (list.isEmpty() ? Optional.<E>absent() : Optional.of(list.get(0)));
    }

    /**
     * Performs a reduction on the elements of this list, using the provided initial value and an
     * accumulation function, and returns the reduced value. This is equivalent to:
     * <pre>
     *     accumulatedValue = initialValue;
     *     for (E item : list) {
     *         accumulatedValue = function.apply(accumulatedValue, item)
     *     }
     *     return accumulatedValue;
     * </pre>
     *
     * @param function      a function to combine two values
     * @param initialValue  the initial value for the accumulating function.
     * @return the result of the reduction.
     * @throws IllegalArgumentException if the list is empty.
     */
    public E reduce(final ReduceFunction<E> function, final E initialValue) {
        E initialValue_ = initialValue;
        Preconditions.checkNotNull(function, "function is null.");
        // An initial value does not make an empty list valid. An empty list always throws, even
        // though the loop alone would return initialValue.
        if (isEmpty()) {
            throw new IllegalArgumentException("Cannot reduce an empty list.");
        }

        for (E item : this) {
            // Folds left in list order. For example, with addition, initial 0 and items [1, 2, 3]:
            // ((0+1)+2)+3 = 6.
            initialValue_ = function.apply(initialValue_, item);
        }
        
        return initialValue_;

    }

    /**
     * Get the first item of the list, or absent if the list is empty.
     *
     * @return The first item of the list, or absent of the list is empty.
     */
    public Optional<E> first() {
        if (!isEmpty()) {
            return Optional.of(get(0));
        }
        return Optional.absent();
    }

    /**
     * Represents a function that maps one object to
     * another object of the same type.
     *
     * @param <E> The type of object to map.
     */
    public interface ApplyFunction<E> {

        /**
         * Applies the function for the provided entity, right now.
         *
         * @param e The entity to map.
         * @return The mapped entity.
         */
        E apply(E e);
    }


    /**
     * Represents a function that reduces a list to a single object,
     * by reducing each item onto the provided object.
     *
     * @param <E> The type of object to reduce.
     */
    public interface ReduceFunction<E> {

        /**
         * Reduces the item to the provided object.
         *
         * @param r The object to reduce to.
         * @param e The object to reduce.
         * @return The resulting object.
         */
        E apply(E r, E e);
    }


    /**
     * Represents a function that reduces a list to a sublist by using a predicate function.
     *
     * @param <E> The type of object to reduce.
     */
    public interface PredicateFunction<E> {

        /**
         * Do filtering of items
         *
         * @param item Item to filter.
         * @return true when object must be added to the list, false if not.
         */
        boolean matches(E item);
    }

    /**
     * Represents a function that maps one object to
     * another object.
     *
     * @param <E> The type of object to map.
     * @param <T> The type of object to map to.
     */
    public interface MapFunction<E, T> {

        /**
         * Applies the function for the provided entity, right now.
         *
         * @param e The entity to map.
         * @return The mapped entity.
         */
        T map(E e);
    }

    /**
     * Represents a function that flatMaps items of one object
     * to a collections of the another object.
     * The collections items can be of another object.
     *
     * @param <E> The type of object to flatMap.
     * @param <T> The type of object to flatMap to.
     */
    public interface FlatMapFunction<E, T> {

        /**
         * Applies the function for the provided entity, right now.
         *
         * @param e The entity to map.
         * @return The flatMapped entity.
         */
        List<T> flatMap(E e);
    }

}
