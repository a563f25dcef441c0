/*
 * Takes the token flow's first value, emitting BackEvent when it is non-null and ContinueEvent
 * when it is null.
 */
package app.cart2

import kotlinx.coroutines.flow.first

class InitialStateLoader(private val viewModel: ShopSummaryViewModel) {
    suspend operator fun invoke() {
        val token = viewModel.getTokenUseCase.execute().first()
        if (token != null) viewModel.mutableEvents.emit(BackEvent)
        else viewModel.mutableEvents.emit(ContinueEvent)
    }
}
