package com.norvilio.mycard.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.snackbar.AlnoRioSnackbar

/**
 * Wraps AlnoRioSnackbar so callers pass only the host state.
 */
@Composable
internal fun SnackbarContent(snackbarHostState: SnackbarHostState) {
    AlnoRioSnackbar(snackbarHostState)
}
