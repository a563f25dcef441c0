/*
 * Holds four fixed composable lambdas, each rendering CardInfoContent full-screen with a
 * hard-coded CardInfoDataState and a callback that ignores its four arguments. All share an idle
 * progress bar and the same CardSaving identity, differing only in figures, excursions and loading
 * state.
 */
package com.norvilio.app.ui.cardInfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.CardSaving
import com.norvilio.core.ProgressBarState
import com.norvilio.excursions.domain.Excursion

// Sample card info states rendered with a no-op callback.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * Loaded state with all three figures nonzero and one preview excursion.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable { CardInfoContent(Modifier.fillMaxSize(), CardInfoDataState(ProgressBarState.Idle, CardSaving(3456789L, "John Doe", true, 7200, 3500, 210), excursions = listOf(Excursion.previewExcursion()), loadingState = CardInfoLoadingState.LOADED), { _, _, _, _ -> }) }
    /**
     * Loaded state with every figure zero and no excursions.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable { CardInfoContent(Modifier.fillMaxSize(), CardInfoDataState(ProgressBarState.Idle, CardSaving(3456789L, "John Doe", true, 0, 0, 0), excursions = emptyList(), loadingState = CardInfoLoadingState.LOADED), { _, _, _, _ -> }) }
    /**
     * Only the first figure is nonzero, no excursions.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable { CardInfoContent(Modifier.fillMaxSize(), CardInfoDataState(ProgressBarState.Idle, CardSaving(3456789L, "John Doe", true, 7200, 0, 0), excursions = emptyList(), loadingState = CardInfoLoadingState.LOADED), { _, _, _, _ -> }) }
    /**
     * Same data as lambda_3, but in the ERROR loading state.
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable { CardInfoContent(Modifier.fillMaxSize(), CardInfoDataState(ProgressBarState.Idle, CardSaving(3456789L, "John Doe", true, 7200, 0, 0), excursions = emptyList(), loadingState = CardInfoLoadingState.ERROR), { _, _, _, _ -> }) }
}
