/*
 * Reports value by calling getValue on each access, while each collector receives its own state
 * flow built from the backing flow.
 */
package app.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DerivedStateFlow<T>(
    private val getValue: () -> T,
    private val flow: Flow<T>
) : StateFlow<T> {
    override val value: T
        get() = getValue()

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        // stateIn suspends until the flow's first element arrives.
        val stateFlow = flow.stateIn(this)
        stateFlow.collect(collector)
    }
}
