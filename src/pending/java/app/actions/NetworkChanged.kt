/*
 * Action carrying a new network state to the view model.
 */
package app.actions

import app.content.NetworkState

data class NetworkChanged(val state: NetworkState): Action()
