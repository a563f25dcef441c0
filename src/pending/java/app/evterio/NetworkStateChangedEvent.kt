/*
 * Event that carries one NetworkState, with data-class equality on that value.
 */
package app.evterio

import app.content.NetworkState

data class OnNetworkStateChanged(val networkState:NetworkState):BoolUtils()
