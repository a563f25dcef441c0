/*
 * Maps each entry's index a from selection.h().j to an excursion id in the current list, skipping
 * indices outside it, and requests trips for those ids; indices 0 and 7 over five items give one
 * id.
 */
package app.actions

import F.F_2
import F.w_2
import Y.d0_2
import app.excursion.ui.MapBounds
import app.excursions.domain.ExcursionWithTrip

class CollectBadgeCountsCoroutine(
    private val viewModel: ExcursionViewModel,
    private val selection: F_2,
    private val stateFlow: d0_2<List<ExcursionWithTrip>>,
) {
    operator fun invoke(bounds: MapBounds) {
        val ids = selection.h().j.mapNotNull {
            stateFlow.value.getOrNull((it as w_2).a)?.excursion?.id
        }
        viewModel.onEvent(ExcursionDataAction.FetchTrips(ids))
    }
}
