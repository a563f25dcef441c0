/*
 * Immutable state for the saved excursions screen. It holds a progress indicator, cached
 * excursions, queued errors and connectivity, and defaults to idle, empty and not connected.
 */
package com.norvilio.excursions.ui.saved_excursions.ui

import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.Excursion

data class EvteRioDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cachedExcursions: List<Excursion> = listOf(),
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),
    val networkState: NetworkState = NetworkState.NotConnected
)
