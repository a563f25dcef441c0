/*
 * Holds the detail screen's UI state as one immutable snapshot; because every field has a default,
 * the no-argument constructor gives an idle, disconnected, empty starting state.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.WebViewAction
import com.norvilio.excursions.domain.Excursion

data class DetailScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()), // queue is a helper class that we created
    val networkState: NetworkState = NetworkState.NotConnected,
    val title: String = "",
    val url: String = "",
    val isFavorite: Boolean = false,
    val excursion: Excursion = Excursion.emptyExcursion(),
    val token: TokenInfo? = null,
    val cookieString: String = "",
    val webViewAction: WebViewAction? = null
)
