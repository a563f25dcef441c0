package app.actions

import app.content.ExcursionFilter
import app.excursions.domain.Excursion

class ActionDispatcher(
    private val viewModel: ExcursionViewModel,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Mode 0 receives a clicked excursion, any other mode a new filter
        when (mode) {
            // A value whose type doesn't match the mode makes the cast throw.
            0 -> viewModel.onEvent(ExcursionDataAction.ExcursionSelected(value as Excursion))
            else -> viewModel.onEvent(ExcursionDataAction.FilterChanged(value as ExcursionFilter))
        }
    }
}
