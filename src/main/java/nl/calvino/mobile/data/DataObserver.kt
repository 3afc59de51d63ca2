/*
 * Single-method callback that receives each value an observable passes on.
 */
package nl.calvino.mobile.data

interface DataObserver<T> {
    fun update(value: T)
}
