/*
 * Adapts a MutableLiveData to ObservableData, tying every observer to the single lifecycle owner
 * given at construction. Two maps link each caller's lambda or DataObserver to the LiveData
 * Observer that wraps it, so removeObserver can detach exactly that wrapper. Both maps are guarded
 * by the instance lock.
 */
package nl.calvino.mobile.android.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import nl.calvino.mobile.data.DataObserver
import nl.calvino.mobile.data.ObservableData

class LiveDataObservableData<T>(
    private val liveData: MutableLiveData<T>,
    private val lifecycleOwner: LifecycleOwner
) : ObservableData<T> {

    /**
     * The value is delivered later on the main thread, while setValue must be called on the main
     * thread.
     */
    override fun postValue(value: T) {
        liveData.postValue(value)
    }

    /**
     * Throws when no value has been set yet, so check hasValue first.
     */
    override fun getValue(): T = liveData.value!!

    override fun setValue(value: T) {
        liveData.value = value
    }

    override fun hasValue(): Boolean {
        return liveData.value != null
    }

    @Synchronized
    override fun observe(observer: (T) -> Unit) {
        val liveDataObserver = Observer<T> { value -> observer(value) }
        liveData.observe(lifecycleOwner, liveDataObserver)
        // Observing the same lambda twice adds a second wrapper but keeps only the latest one in
        // the map, so removeObserver detaches just that one.
        observerLambdas[observer] = liveDataObserver
    }

    @Synchronized
    override fun removeObserver(observer: (T) -> Unit) {
        observerLambdas[observer]?.let {
            liveData.removeObserver(it)
        }
        observerLambdas.remove(observer)
    }

    /**
     * Keyed by the caller's function object, so removal needs the same instance that was passed to
     * observe.
     */
    private val observerLambdas: MutableMap<(T) -> Unit, Observer<T>> = HashMap()

    @Synchronized
    override fun observe(observer: DataObserver<T>) {
        val liveDataObserver = Observer<T> { value -> observer.update(value) }
        liveData.observe(lifecycleOwner, liveDataObserver)
        observers[observer] = liveDataObserver
    }

    @Synchronized
    override fun removeObserver(observer: DataObserver<T>) {
        observers[observer]?.let {
            liveData.removeObserver(it)
        }
        observers.remove(observer)
    }

    private val observers: MutableMap<DataObserver<T>, Observer<T>> = HashMap()
}
