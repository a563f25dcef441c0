/*
 * Exposes a StateFlow view whose value is computed from another StateFlow by a transform, without
 * starting a coroutine. The value and replayCache properties run the transform again on each read,
 * while collect skips results equal to the previous one.
 */
package com.peldelio.form.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> = MappedStateFlow(this, transform)

/** Implementation of [StateFlow.mapState] */
private class MappedStateFlow<T, R>(
    private val upstream: StateFlow<T>,
    private val transform: (T) -> R
) : StateFlow<R> {

    // Private sentinel that never equals any transformed value, so a first result of null is still
    // emitted.
    private object None

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        var previousValue: Any? = None

        upstream.collect { upstreamValue ->
            val transformedValue = transform(upstreamValue)
            if (previousValue !== None && previousValue == transformedValue) {
                // Skip emitting the same value
                return@collect
            }
            previousValue = transformedValue
            collector.emit(transformedValue)
        }
    }

    override val replayCache: List<R>
        get() = upstream.replayCache.map(transform)

    override val value: R
        get() = transform(upstream.value)
}
