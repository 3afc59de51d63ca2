/*
 * Adds a LiveData helper that passes only the first value it receives to the given observer and
 * then unregisters it.
 */
package nl.dortaren.travelplanner.roomDatabase.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // This removes the wrapper object, which is the only observer actually registered.
            removeObserver(this)
        }
    })
}
