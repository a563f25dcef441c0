/*
 * Replaces the view model state with a copy holding the given network state, keeping other fields.
 */
package app.detail

import app.content.NetworkState

class UpdateNetworkStateAction(
    private val store: DetailViewModel,
    private val networkState: NetworkState
) {
    fun run() {
        store.state.value = store.state.value.copy(networkState = networkState)
    }
}
