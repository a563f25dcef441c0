/*
 * Shows a ShowSnackbar side effect on the host, resolving its message with the context and always
 * using the info icon.
 */
package com.norvilio.shop.ui.summary.ui

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.norvilio.auth.R
import com.norvilio.ui_core.snackbar.showSnackbar

private suspend fun showSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    sideEffect: ShopSummaryScreenSideEffect,
    context: Context
) {
    showSnackbar(
        snackbarHostState,
        text = (sideEffect as ShopSummaryScreenSideEffect.ShowSnackbar).message.resolve(context),
        style = sideEffect.style,
        iconId = R.drawable.ic_tab_info
    )
}
