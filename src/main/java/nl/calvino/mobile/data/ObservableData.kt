/*
 * Holder of a value that observers can subscribe to, either as DataObserver objects or as plain
 * lambdas, with matching removal methods.
 */
package nl.calvino.mobile.data

interface ObservableData<T> {
    fun getValue(): T
    fun setValue(value: T)
    fun postValue(value: T)
    fun observe(observer: DataObserver<T>)
    fun observe(observer: (T) -> Unit)
    fun removeObserver(observer: DataObserver<T>)
    fun removeObserver(observer: (T) -> Unit)
    fun hasValue(): Boolean
}
