/*
 * Keeps one value in a state flow: a CacheState for the no-argument constructor, or an IntArray of
 * per-table version counters for the tableCount one. Writers use compare-and-set retry loops so
 * that concurrent updates are not lost.
 */
package data.cache

import state.CacheState
import state.EmptyState
import state.LoadingState
import state.ReadyState
import state.RetryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class InMemoryCache(
    private val state: MutableStateFlow<Any?>
) {
    constructor() : this(MutableStateFlow<Any?>(EmptyState))

    constructor(tableCount: Int) : this(
        MutableStateFlow<Any?>(
            IntArray(tableCount)
        )
    )

    suspend fun awaitState(): Any? {
        // Returns at once if a value is present; otherwise it suspends until the first non-null
        // value arrives.
        return state.value ?: state.filterNotNull().first()
    }

    fun getState(): CacheState {
        return state.value as CacheState
    }

    fun bumpTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }
        while (true) {
            // Works only on a cache built with the tableCount constructor; any other held value
            // makes this cast throw.
            val current = state.value as IntArray
            // Example: current [0, 2, 5] with tableIds {1} gives [0, 3, 5]; ids outside 0 until
            // size have no effect.
            val updated = IntArray(current.size) {
                if (tableIds.contains(it))
                    current[it] + 1
                else
                    current[it]
            }
            // Fails when another writer has already replaced the array; the loop then recomputes
            // from the newer value.
            if (state.compareAndSet(current, updated)) {
                return
            }
        }
    }

    fun updateState(newState: CacheState) {
        while (true) {
            val current = state.value as CacheState
            // Empty and Loading take any new state and Retry keeps itself. Ready takes only a
            // strictly higher version: with ready v3, a new v3 is dropped and a new v4 replaces
            // it.
            val updated = when (current) {
                is EmptyState,
                is LoadingState -> newState
                is RetryState -> current
                is ReadyState -> if (newState.version > current.version) {
                    newState
                } else {
                    current
                }
            }
            if (state.compareAndSet(current, updated)) {
                return
            }
        }
    }
}
