/*
 * Suspends while it collects the bounds flow built by d_2.L; a value passes only after 500 ms with
 * no newer one, and CollectSelectedCountsCoroutine then requests trips for the selected entries in
 * resultState.
 */
package app.actions

import F.F_2
import Y.b1_2
import Y.d_2
import app.excursion.ui.MapBounds
import app.excursions.domain.ExcursionWithTrip
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class DebouncedCollectCoroutine(
    private val stateFlow: b1_2<MapBounds>,
    private val viewModel: ExcursionViewModel,
    private val selection: F_2,
    private val resultState: b1_2<List<ExcursionWithTrip>>,
) {
    suspend operator fun invoke() {
        val collector = CollectSelectedCountsCoroutine(viewModel, selection, resultState)
        // Wait for the state to settle before requesting trips for the visible items
        d_2.L { stateFlow.value }.debounce(500).collectLatest(collector::invoke)
    }
}
