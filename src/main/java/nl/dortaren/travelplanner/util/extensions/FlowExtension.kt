/*
 * Builds flows that repeat a value on a fixed interval until the collecting coroutine is
 * cancelled, and variants that restart the repetition with each new upstream value.
 */
package nl.dortaren.travelplanner.util.extensions

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlin.time.Duration

fun <T> emitOnInterval(interval: Duration, value: T): Flow<T> = flow {
    while (currentCoroutineContext().isActive) {
        emit(value)
        delay(interval)
    }
}

fun emitOnInterval(interval: Duration): Flow<Unit> = flow {
    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(interval)
    }
}

/**
 * transformLatest cancels the running loop on each new upstream value: with a 5s interval, A at 0s
 * emits at 0, 5 and 10s, then B at 12s emits at 12 and 17s.
 */
fun <T> Flow<T>.emitLastValueOnInterval(interval: Duration): Flow<T> = transformLatest { value ->
    while (currentCoroutineContext().isActive) {
        emit(value)
        delay(interval)
    }
}

/**
 * The value is emitted only once; block then runs after each delay until a newer upstream value
 * cancels the loop.
 */
fun <T> Flow<T>.emitLastValueThenRunOnInterval(duration: Duration, block: suspend (T) -> Unit) = transformLatest { value ->
    emit(value)
    while (currentCoroutineContext().isActive) {
        delay(duration)
        block(value)
    }
}

/**
 * Filters out consecutive duplicates before returning the value.
 */
fun <T> Flow<T>.sanitizeRoomResultFlow() = distinctUntilChanged()
