/*
 * Creates ObservableData holders, either empty or with a starting value.
 */
package nl.calvino.mobile.data

interface ObservableDataFactory {
    fun <T : Any> createObservableData(): ObservableData<T>
    fun <T : Any> createObservableData(initialValue: T): ObservableData<T>
}
