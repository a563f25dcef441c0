/*
 * Passes the UI state held at invocation time to onValue, once per call, as a suspend block.
 */
package app.financial

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ValueChangeCollector(
    private val stateHolder: MutableState<FinancialUiState>,
    private val onValue: (FinancialUiState) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onValue(stateHolder.value)
    }
}
