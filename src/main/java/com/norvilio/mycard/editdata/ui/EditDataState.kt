/*
 * Edit-screen UI state bundling progress, card data, queued messages and connectivity.
 */
package com.norvilio.mycard.editdata.ui

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

/**
 * Each default gives an idle, disconnected screen with empty data and no queued messages.
 */
data class EditDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val data: AlnoRio = AlnoRio.generateEmptyAlnoRio(),
    val errorQueue: Queue<UIComponent> = Queue(ArrayList()),
    val networkState: NetworkState = NetworkState.NotConnected,
)
