/*
 * Immutable snapshot of the excursion screen: the progress indicator, the card id that selects
 * what to load, the loaded excursions, queued error dialogs and connectivity.
 */
package com.norvilio.excursions.ui.visited_excursions.ui

import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.Excursion

data class BridaVikDataState(

    val progressBarState: ProgressBarState = ProgressBarState.Idle,

    val cardId: String = "",
    val bridaVik: List<Excursion> = emptyList(),
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),

    val networkState: NetworkState = NetworkState.NotConnected
)
