package nl.calvino.mobile.android.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A registry containing providers for different dispatchers. Specifying these dispatchers
 * in the registry allows them to be replaced.
 */
object DispatcherRegistry {

    /**
     * The holder is read on every call, so a replacement affects later calls but not dispatchers
     * already obtained.
     */
    val main: CoroutineDispatcher get() = currentHolder.main

    val IO: CoroutineDispatcher get() = currentHolder.io

    val computation: CoroutineDispatcher get() = currentHolder.computation

    /**
     * Set new [CoroutineDispatcher] for Main
     *
     * @param dispatcher new dispatcher
     */
    fun setMain(dispatcher: CoroutineDispatcher) {
        // copy swaps only the main dispatcher and keeps earlier overrides of the others.
        currentHolder = currentHolder.copy(main = dispatcher)
    }

    /**
     * Set new [CoroutineDispatcher] for IO
     *
     * @param dispatcher new dispatcher
     */
    fun setIO(dispatcher: CoroutineDispatcher) {
        currentHolder = currentHolder.copy(io = dispatcher)
    }

    /**
     * Set new [CoroutineDispatcher] for Computation
     *
     * @param dispatcher new dispatcher
     */
    fun setComputation(dispatcher: CoroutineDispatcher) {
        currentHolder = currentHolder.copy(computation = dispatcher)
    }

    /**
     * Reset to default dispatchers
     */
    fun reset() {
        // This drops every override at once. Call it after replacing dispatchers, for example in
        // tests.
        currentHolder = defaultHolder
    }

    private data class DispatcherHolder(
        val main: CoroutineDispatcher = Dispatchers.Main,
        val io: CoroutineDispatcher = Dispatchers.IO,
        val computation: CoroutineDispatcher = Dispatchers.Default
    )

    private val defaultHolder = DispatcherHolder()
    /**
     * This must stay below defaultHolder because initializers run in declaration order.
     */
    private var currentHolder = defaultHolder
}
