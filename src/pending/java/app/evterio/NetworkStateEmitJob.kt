/*
 * Forwards a fixed network state to the view model as an OnNetworkStateChanged event when invoked.
 */
package app.evterio

import app.content.NetworkState

class NetworkStateEmitJob(val viewModel: ExcursionViewModel, val networkState: NetworkState) {
    suspend operator fun invoke() {
        viewModel.onEvent(OnNetworkStateChanged(networkState))
    }
}
