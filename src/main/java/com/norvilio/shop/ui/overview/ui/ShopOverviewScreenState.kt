/*
 * Immutable UI state for the shop overview screen; the defaults mean idle progress, no loading
 * error and no data yet.
 */
package com.norvilio.shop.ui.overview.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.ShopOverviewScreenData

data class ShopOverviewScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val loadingError: Boolean = false,
    val data: ShopOverviewScreenData? = null,
)
