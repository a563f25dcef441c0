/*
 * Forwards the captured network state to the view model as a NetworkChanged event.
 */
package app.actions

import app.content.NetworkState

class DispatchActionCoroutine(
    private val viewModel: ExcursionViewModel,
    private val eventSource: NetworkState,
) {
    operator fun invoke() {
        viewModel.onEvent(ExcursionDataAction.NetworkChanged(eventSource))
    }
}
