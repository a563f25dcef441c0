/*
 * Immutable state of the offline detail screen: loading indicator, message queue read head first,
 * and connectivity, defaulting to idle, empty and not connected.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

data class OfflineDetailScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),
    val networkState: NetworkState = NetworkState.NotConnected
)
