/*
 * Records a new network state in the view model's state. It replaces only the networkState field
 * through copy, so the other fields are kept.
 */
package app.bookdetail

import app.content.DefaultFilter
import app.content.NetworkState

class NetworkStateUpdate(

    private val viewModel: BookDetailViewModel,
    private val networkState: NetworkState
) {
    fun invokeSuspend() {
        val  isRefreshed: Boolean = networkState == DefaultFilter.connected

        // This branch runs only on a change from disconnected to connected while the loaded data
        // still has id 0.
        if (isRefreshed && viewModel.state.value.networkState == DefaultFilter.disconnected && viewModel.state.value.data.id == 0) {
            // The saved id is read here but its value is not used.
            viewModel.savedState.get<Int>("id")
        }
        viewModel.state.value = viewModel.state.value.copy(
            networkState = networkState
        )
    }
}
