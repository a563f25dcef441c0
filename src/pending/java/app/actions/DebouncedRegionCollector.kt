/*
 * Turns changes to an excursion data state into debounced runs of a new
 * CollectBadgeCountsCoroutine, which gets the latest value each time.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.lazy.BoundsOwner
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class DebouncedRegionCollector(
    private val snapshotFlow: State<ExcursionDataState>,
    private val collectWithDebounceUseCase: ExcursionViewModel,
    private val onBadgeCountsUpdated: BoundsOwner,
    private val rotationMatrix: MutableState<Boolean>
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        // Every committed change to the State emits. debounce(500) drops any value replaced within
        // 500 ms, so three changes 100 ms apart yield only the last, 500 ms after it.
        androidx.compose.runtime.snapshotFlow { snapshotFlow.value }
            .debounce(500)
            .collectLatest { trip ->
                val collectBadgeCountsCoroutine = CollectBadgeCountsCoroutine(
                    collectWithDebounceUseCase, onBadgeCountsUpdated, rotationMatrix)
                collectBadgeCountsCoroutine(trip)
            }
    }
}
