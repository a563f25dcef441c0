/*
 * Suspend block that sets targetState to true when conditionState is true; it never sets
 * targetState back to false.
 */
package app.activities.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateSyncCoroutine(
    val conditionState: MutableState<Boolean>,
    val targetState: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (conditionState.value) {
            targetState.value = true
        }
    }
}
