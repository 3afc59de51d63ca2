/*
 * Creates LiveDataObservableData instances bound to this factory's lifecycle owner, so every
 * observer they register follows that owner's lifecycle.
 */
package nl.calvino.mobile.android.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import nl.calvino.mobile.data.ObservableData
import nl.calvino.mobile.data.ObservableDataFactory

class LiveDataObservableDataFactory(private val lifecycleOwner: LifecycleOwner) : ObservableDataFactory {

    override fun <T : Any> createObservableData(initialValue: T): ObservableData<T> {
        return LiveDataObservableData(MutableLiveData<T>(initialValue), lifecycleOwner)
    }

    /**
     * Without an initial value, hasValue is false and getValue throws until a value is set or
     * posted.
     */
    override fun <T : Any> createObservableData(): ObservableData<T> {
        return LiveDataObservableData(MutableLiveData(), lifecycleOwner)
    }
}
