/*
 * Events the screen sends to its view model: reload the excursions, dismiss the oldest queued
 * dialog, or report a connectivity change.
 */
package com.norvilio.excursions.ui.visited_excursions.ui

import com.norvilio.core.NetworkState

sealed class BridaVikEvents {

    object UpdateExcursions : BridaVikEvents()

    object OnRemoveHeadFromQueue : BridaVikEvents()
    data class OnNetworkStateChanged(val networkState: NetworkState) : BridaVikEvents()
}
