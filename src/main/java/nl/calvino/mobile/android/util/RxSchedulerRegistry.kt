/*
 * Holds the RxJava schedulers for main-thread, IO and computation work in one swappable holder.
 * Getters read the current holder; each setter copies it with one scheduler replaced, and reset
 * puts back the defaults.
 */
package nl.calvino.mobile.android.util

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object RxSchedulerRegistry {

    fun getMain(): Scheduler = currentHolder.main

    fun getIO(): Scheduler = currentHolder.io

    fun getComputation(): Scheduler = currentHolder.computation

    fun setMain(scheduler: Scheduler) {
        currentHolder = currentHolder.copy(main = scheduler)
    }

    fun setIO(scheduler: Scheduler) {
        currentHolder = currentHolder.copy(io = scheduler)
    }

    fun setComputation(scheduler: Scheduler) {
        currentHolder = currentHolder.copy(computation = scheduler)
    }

    fun reset() {
        currentHolder = defaultHolder
    }

    private data class SchedulerHolder(
        val main: Scheduler = AndroidSchedulers.mainThread(),
        val io: Scheduler = Schedulers.io(),
        val computation: Scheduler = Schedulers.computation()
    )

    private val defaultHolder = SchedulerHolder()
    /**
     * Every setter and reset reassign this whole holder; the default holder itself is never
     * changed.
     */
    private var currentHolder = defaultHolder
}
