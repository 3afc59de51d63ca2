/*
 * Implements the factory by returning a new SimpleObservableData on every call, passing the
 * initial value through when one is given.
 */
package nl.calvino.mobile.data

class SimpleObservableDataFactory: ObservableDataFactory {

    override fun <T : Any> createObservableData(initialValue: T): ObservableData<T> {
        return SimpleObservableData(initialValue)
    }

    override fun <T : Any> createObservableData(): ObservableData<T> {
        return SimpleObservableData()
    }

}
