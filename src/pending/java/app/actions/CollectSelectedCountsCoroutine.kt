/*
 * Resolves each entry's index a from selection.h().j against the b1_2 list, drops indices outside
 * the list, and sends the ids that are found as a FetchTrips event.
 */
package app.actions

import F.F_2
import F.w_2
import Y.b1_2
import app.excursion.ui.MapBounds
import app.excursions.domain.ExcursionWithTrip

class CollectSelectedCountsCoroutine(
    private val viewModel: ExcursionViewModel,
    private val selection: F_2,
    private val stateFlow: b1_2<List<ExcursionWithTrip>>,
) {
    operator fun invoke(bounds: MapBounds) {
        val ids = selection.h().j.mapNotNull { stateFlow.value.getOrNull((it as w_2).a)?.excursion?.id }
        viewModel.onEvent(ExcursionDataAction.FetchTrips(ids))
    }
}
