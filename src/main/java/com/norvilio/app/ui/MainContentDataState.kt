/*
 * Immutable state for the main content screen. It holds loading progress, login and network flags,
 * queued error messages, pending deeplink navigations and bottom bar visibility, and its defaults
 * start in loading, logged out and with the bar hidden.
 */
package com.norvilio.app.ui

import com.norvilio.app.domain.BottomBarState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

data class MainContentDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Loading,
    val isUserLoggedIn: Boolean = false,
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),
    val isNetworkAvailable: Boolean = true,
    val showWelcomeScreen: Boolean = false,
    val deeplinkNavigations: List<DeeplinkNavigations> = emptyList(),
    val bottomBarState: BottomBarState = BottomBarState.GONE,
)
