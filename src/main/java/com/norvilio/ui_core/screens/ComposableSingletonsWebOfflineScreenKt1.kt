package com.norvilio.ui_core.screens

import androidx.compose.runtime.Composable

// Shared composable lambda that renders the offline screen.
object ComposableSingletonsWebOfflineScreenKt {
    /**
     * Kept in an object so one lambda instance is reused across recompositions.
     */
    internal val lambda1: @Composable () -> Unit = {
        OfflineScreen()
    }
}
