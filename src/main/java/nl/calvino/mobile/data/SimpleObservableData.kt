package nl.calvino.mobile.data

/**
 * ObservableData without a lifecycle: every set or post stores the value and tells each observer
 * at once, on the calling thread. Created without a value, getValue throws until one is set.
 */
class SimpleObservableData<T : Any>() : ObservableData<T> {

    private var currentValue: T? = null
    private val observers: MutableList<DataObserver<T>> = ArrayList()
    private val observerLambdas: MutableList<(T) -> Unit> = ArrayList()

    constructor(initialValue: T) : this() {
        currentValue = initialValue
    }

    @Synchronized
    override fun getValue(): T = currentValue ?: throw IllegalStateException("No value set")

    override fun setValue(value: T) {
        val (dataObservers, lambdas) = synchronized(this) {
            currentValue = value
            observers.toList() to observerLambdas.toList()
        }
        dataObservers.forEach { it.update(value) }
        lambdas.forEach { it(value) }
    }

    override fun postValue(value: T) {
        setValue(value)
    }

    @Synchronized
    override fun observe(observer: DataObserver<T>) {
        observers.add(observer)
    }

    @Synchronized
    override fun observe(observer: (T) -> Unit) {
        observerLambdas.add(observer)
    }

    @Synchronized
    override fun removeObserver(observer: DataObserver<T>) {
        observers.remove(observer)
    }

    @Synchronized
    override fun removeObserver(observer: (T) -> Unit) {
        observerLambdas.remove(observer)
    }

    @Synchronized
    override fun hasValue(): Boolean = currentValue != null
}
